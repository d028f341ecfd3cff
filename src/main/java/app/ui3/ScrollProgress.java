/*
 * An immutable pair of float size and offset, with value equality, hashing and a readable string
 * form.
 */
package app.ui3;

public final class ScrollProgress {
    public final float size;
    public final float offset;

    public ScrollProgress(float size, float offset) {
        this.size = size;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollProgress)) {
            return false;
        }
        ScrollProgress other = (ScrollProgress) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(size, other.size) != 0) {
            return false;
        }
        return Float.compare(offset, other.offset) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the size hash plus the offset hash, so objects that are equal under
        // the compare rule above hash alike.
        int i = Float.hashCode(size) * 31;
        int i2 = Float.hashCode(offset);
        return i + i2;
    }

    @Override
    public final String toString() {
        return "ScrollProgress(size=" + size + ", offset=" + offset + ")";
    }
}
