// Stand-in for the invented name geometry.IntOffsets: IntOffset.plus on the packed long (x in the high 32 bits,
// y in the low 32 bits) that the callers (in compiled form) pass on, written as the snippet it stands for.
package geometry;

public final class IntOffsets {
    private IntOffsets() {}

    /** IntOffset(a.x + b.x, a.y + b.y) */
    public static long plus(long a, long b) {
        int x = (int) (a >> 32) + (int) (b >> 32);
        int y = (int) a + (int) b;
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
