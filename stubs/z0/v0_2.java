// Stand-in for R8's name z0.v0_2: an R8 outline class (no library counterpart) of data-class hashCode steps; each
// member written as the snippet it stands for.
package z0;

public final class v0_2 {
    private v0_2() {}

    /** (h + Float.hashCode(f)) * m */
    public static int a(float f, int h, int m) {
        return (h + Float.hashCode(f)) * m;
    }

    /** (h + Boolean.hashCode(b)) * m */
    public static int c(int h, int m, boolean b) {
        return (h + Boolean.hashCode(b)) * m;
    }

    /** (h + Long.hashCode(v)) * m */
    public static int d(int h, long v, int m) {
        return (h + Long.hashCode(v)) * m;
    }
}
