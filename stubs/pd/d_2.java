// Stand-in for R8's name pd.d_2: a static of okhttp3.internal.Util (closeQuietly), handing on to the real one.
package pd;

public final class d_2 {
    private d_2() {
    }

    /** okhttp3.internal.Util.closeQuietly(closeable) */
    public static void b(java.io.Closeable closeable) {
        okhttp3.internal.Util.closeQuietly(closeable);
    }
}
