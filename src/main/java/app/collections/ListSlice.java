/*
 * Window over an n2.c_2 list that stores the source, a start offset and a length, and maps each
 * index by adding the offset; slicing a slice reads from the original source again rather than
 * nesting views.
 */
package app.collections;

import java.util.List;

public final class ListSlice extends ac.f_2 {
    public final n2.c_2 source;
    public final int offset;
    public final int size;

    public ListSlice(n2.c_2 source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.offset = fromIndex;
        oc.a_2.r(fromIndex, toIndex, source.b());
        // The size is the width of a half-open range; for fromIndex 2 and toIndex 5 the slice
        // holds 3 elements.
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int b() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        oc.a_2.m(index, this.size);
        // Index 0 of the slice reads source position offset, so with offset 4, get(2) reads source
        // element 6.
        return this.source.get(this.offset + index);
    }

    @Override
    public final List subList(int i, int i2) {
        oc.a_2.r(i, i2, this.size);
        int start = this.offset;
        // Bounds are shifted by this slice's offset so the new slice points straight into the
        // source; with offset 4, subList(1, 3) becomes source range 5 to 7.
        return new ListSlice(this.source, i + start, start + i2);
    }
}
