/*
 * Placement callback for a layout pass. Given a Placeable.PlacementScope, it positions the single
 * captured Placeable and returns Unit. The kind chosen at construction only decides how: place at
 * the origin, placeRelative at the origin, or a direction-aware position for kind 4. Every branch
 * places the same placeable once per call.
 */
package app.ui;

import kotlin.Unit;

public final class LayoutPassLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the placement branch. Any value outside 0 to 10 uses the default, which places at
     * the origin like kinds 0, 1, 2, 7 and 10.
     */
    public final int kind;
    public final androidx.compose.ui.layout.Placeable placeable;

    public LayoutPassLambda(androidx.compose.ui.layout.Placeable placeable, int kind) {
        this.kind = kind;
        this.placeable = placeable;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        androidx.compose.ui.layout.Placeable.PlacementScope scope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
        // All branches except kind 4 use offset (0, 0). They differ only in calling place, which
        // ignores layout direction, or placeRelative, which mirrors the position in right-to-left
        // layouts by Compose's meaning of the two methods.
        switch (kind) {
            case 0:
                placement.PlacementScope.place(scope, this.placeable, 0, 0);
                break;
            case 1:
                placement.PlacementScope.place(scope, this.placeable, 0, 0);
                break;
            case 2:
                placement.PlacementScope.place(scope, this.placeable, 0, 0);
                break;
            case 3:
                placement.PlacementScope.placeRelative(scope, this.placeable, 0, 0);
                break;
            case 4: {
                androidx.compose.ui.unit.LayoutDirection direction = placement.PlacementScope.layoutDirection(scope);
                androidx.compose.ui.unit.LayoutDirection ltr = androidx.compose.ui.unit.LayoutDirection.Ltr;
                androidx.compose.ui.layout.Placeable placeable = this.placeable;
                // The right-edge path is taken only when the direction is not Ltr and the parent
                // width is nonzero. With a zero parent width, 0 minus the placeable's width would
                // give a negative x, so that case falls to the origin branch.
                if (direction != ltr && placement.PlacementScope.parentWidth(scope) != 0) {
                    // right-to-left: align the placeable to the parent's right edge
                    int x = placement.PlacementScope.parentWidth(scope) - placeable.getWidth();
                    // y is zero, so the packed offset below holds only x in the upper 32 bits. For
                    // example, a parent width of 300 and a placeable width of 120 give x = 180,
                    // packed as 180 << 32.
                    int y = (int) 0L;
                    placement.PlacementScope.attach(scope, placeable);
                    // apparentOffset is added to the computed position before placeAt, with
                    // z-index 0 and no layer block. attach comes before placeAt in both branches.
                    placement.PlacementScope.placeAt(placeable, geometry.IntOffsets.plus(y & 0xffffffffL | (long) (x - y) << 32, placement.PlacementScope.apparentOffset(placeable)), 0.0f, null);
                } else {
                    placement.PlacementScope.attach(scope, placeable);
                    // For left-to-right or a zero-width parent, only the placeable's
                    // apparentOffset is applied, so it sits at the parent's left edge.
                    placement.PlacementScope.placeAt(placeable, geometry.IntOffsets.plus(0L, placement.PlacementScope.apparentOffset(placeable)), 0.0f, null);
                }
                break;
            }
            case 5:
                placement.PlacementScope.placeRelative(scope, this.placeable, 0, 0);
                break;
            case 6:
                placement.PlacementScope.placeRelative(scope, this.placeable, 0, 0);
                break;
            case 7:
                placement.PlacementScope.place(scope, this.placeable, 0, 0);
                break;
            case 8:
                placement.PlacementScope.placeRelative(scope, this.placeable, 0, 0);
                break;
            case 9:
                placement.PlacementScope.placeRelative(scope, this.placeable, 0, 0);
                break;
            case 10:
                placement.PlacementScope.place(scope, this.placeable, 0, 0);
                break;
            default:
                placement.PlacementScope.place(scope, this.placeable, 0, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
