/*
 * Reads System.nanoTime once, at class initialisation, into a; b stays zero.
 */
package vc;

public abstract class i {
    public static final long a;
    public static final int b;

    static {
        b = 0;
        a = System.nanoTime();
    }
}
