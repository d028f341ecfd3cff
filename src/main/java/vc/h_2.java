/*
 * Holds a long with a flag and splits the value by ten at construction.
 */
package vc;

public final class h_2 {
    public static final h_2 e;
    public final long a;
    public final boolean b;
    public final long c;
    public final long d;

    static {
        e = new h_2(4611686018427387903L, true);
        // A second instance is built with the largest long, but no reference to it is kept.
        new h_2(Long.MAX_VALUE, false);
    }

    public h_2(long value, boolean flag) {
        this.a = value;
        this.b = flag;
        // For example, value 27 gives c 2 and d 7; a negative value gives a negative remainder.
        this.c = value / 10;
        this.d = value % 10;
    }
}
