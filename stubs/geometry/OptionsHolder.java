// Stand-in for the invented name geometry.OptionsHolder: androidx.compose.ui.geometry.Rect as the first commit's copy of
// material3's ExposedDropdownMenu height measure reads it (top as start, bottom as end; Rect.Zero as EMPTY), built
// from a packed Offset and Size as Rect(offset, size) builds it (app/ui/DispatchAction kind 0).
package geometry;

public final class OptionsHolder {
    public static final OptionsHolder EMPTY = new OptionsHolder(0f, 0f);

    public final float start;
    public final float end;

    private OptionsHolder(float start, float end) {
        this.start = start;
        this.end = end;
    }

    /** Rect(offset, size): top = offset.y, bottom = offset.y + size.height (both packed, x/width in the high bits). */
    public static OptionsHolder of(long offset, long size) {
        float top = Float.intBitsToFloat((int) offset);
        float height = Float.intBitsToFloat((int) size);
        return new OptionsHolder(top, top + height);
    }
}
