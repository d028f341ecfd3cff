// Stand-in for the invented name placement.PlacementScope (androidx.compose.ui.layout.Placeable.PlacementScope) as
// its callers (app/ui/LayoutPassLambda.java, an R8-merged group of library placement lambdas) call it: place and
// placeRelative hand on to the real ones. attach, layoutDirection, parentWidth, placeAt and apparentOffset stand
// for members the library keeps internal or protected (the inlined body of placeRelative, kind 4): plain
// stand-ins that serve only that library case, which the app never runs.
package placement;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function1;

public final class PlacementScope {
    private PlacementScope() {}

    /** scope.place(placeable, x, y) */
    public static void place(Placeable.PlacementScope scope, Placeable placeable, int x, int y) {
        scope.place(placeable, x, y, 0.0f);
    }

    /** scope.placeRelative(placeable, x, y) */
    public static void placeRelative(Placeable.PlacementScope scope, Placeable placeable, int x, int y) {
        scope.placeRelative(placeable, x, y, 0.0f);
    }

    /** handleMotionFrameOfReferencePlacement (internal): plain stand-in, does nothing. */
    public static void attach(Placeable.PlacementScope scope, Placeable placeable) {
    }

    /** parentLayoutDirection (protected): plain stand-in, left to right. */
    public static LayoutDirection layoutDirection(Placeable.PlacementScope scope) {
        return LayoutDirection.Ltr;
    }

    /** parentWidth (protected): plain stand-in, 0 (no edge to mirror against). */
    public static int parentWidth(Placeable.PlacementScope scope) {
        return 0;
    }

    /** Placeable.placeAt (protected): plain stand-in, does nothing. */
    public static void placeAt(Placeable placeable, long position, float zIndex, Function1<?, ?> layerBlock) {
    }

    /** Placeable.apparentToRealOffset (protected): plain stand-in, no offset. */
    public static long apparentOffset(Placeable placeable) {
        return 0L;
    }
}
