// Stand-in for R8's name w.r_2: R8's string-concatenation outlines (no library class), each written as the snippet
// it stands for.
package w;

public final class r_2 {
    private r_2() {
    }

    /** new StringBuilder().append(a).append(b).append(c).append(d).append(e); callers keep appending */
    public static StringBuilder i(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** a + b */
    public static String d(String a, Object b) {
        return a + b;
    }
}
