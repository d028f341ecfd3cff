/*
 * Implements four single-argument callbacks chosen by classId: three place a captured Placeable
 * within a placement scope, and the fourth builds the selection outline between two text offsets
 * and merges it into a captured BubblePath. primary and secondary carry a container size, a
 * position or a pair of offsets, depending on the case.
 */
package app.ui;

import android.graphics.Path;

import functions.Function1;
import graphics.BubblePath;
import lang.Unit;
import mathutil.Strings;
import placement.Placeable;
import placement.PlacementScope;
import preconditions.Checks;
import stringutil.Concat;
import textinfo.SelectionInfo;
import textlayout.TextLayout;
import textlayout.TextLayoutInput;

public final class TextSelectionPathLambda implements Function1 {
    public final int classId;
    public final Object target;
    public final int primary;
    public final int secondary;

    /**
     * The target's type must match the case, Placeable for 0 to 2 and BubblePath otherwise, or the
     * casts in invoke fail.
     */
    public TextSelectionPathLambda(int width, int height, int classId, Object obj) {
        this.classId = classId;
        this.target = obj;
        this.primary = width;
        this.secondary = height;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                Placeable placeable = (Placeable) this.target;
                PlacementScope scope = (PlacementScope) obj;
                int placeableWidth = placeable.width;
                // Centers within primary by secondary: with primary 100 and a placeable width of
                // 40, x = roundToInt(60 / 2.0f) = 30.
                int x = Strings.roundToInt((this.primary - placeableWidth) / 2.0f);
                int placeableHeight = placeable.height;
                PlacementScope.place(scope, placeable, x, Strings.roundToInt((this.secondary - placeableHeight) / 2.0f));
                break;
            case 1:
                Placeable placeable2 = (Placeable) this.target;
                PlacementScope.place((PlacementScope) obj, placeable2, this.primary, this.secondary);
                break;
            case 2:
                Placeable placeable3 = (Placeable) this.target;
                PlacementScope.place((PlacementScope) obj, placeable3, this.primary, this.secondary);
                break;
            default:
                BubblePath bubblePath = (BubblePath) this.target;
                TextLayout textLayout = (TextLayout) obj;
                TextLayoutInput input = textLayout.input;
                // The range check runs on the clamped offsets, so a swapped pair such as 8 and 3
                // still reaches Checks.require, which is handed a message naming both values and
                // the text length.
                int start = textLayout.clampOffset(this.primary);
                int end = textLayout.clampOffset(this.secondary);
                CharSequence charSequence = input.text;
                if (start < 0 || start > end || end > charSequence.length()) {
                    Checks.require(Concat.begin("start(", ") or end(", ") is out of range [0..", start, end).append(charSequence.length()).append("], or start > end!").toString());
                }
                Path path = new Path();
                SelectionInfo selectionInfo = input.info;
                selectionInfo.layout.getSelectionPath(start, end, path);
                int selectionOffset = selectionInfo.selectionOffset;
                if (selectionOffset != 0 && !path.isEmpty()) {
                    path.offset(0.0f, selectionOffset);
                }
                BubblePath bubblePath2 = new BubblePath(path);
                float currentDensity = textLayout.currentDensity;
                // Packs two floats into one long: the raw bits of 0.0f in the high 32 bits and the
                // density's in the low 32. & binds before |, so the mask applies only to the
                // density part and keeps sign extension of that int from filling the high half.
                bubblePath2.setFlags((long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(currentDensity) & 4294967295L);
                BubblePath.merge(bubblePath, bubblePath2);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Centering form, always classId 0.
     */
    public TextSelectionPathLambda(int width, int height, Placeable placeable) {
        this.classId = 0;
        this.primary = width;
        this.target = placeable;
        this.secondary = height;
    }
}
