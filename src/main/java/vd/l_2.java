/*
 * Handler whose b refuses every stream it is given, closing it with REFUSED_STREAM and no cause.
 */
package vd;

public final class l_2 extends m_2 {
    @Override
    public final void b(w_2 stream) {
        stream.c(b_2.REFUSED_STREAM, null);
    }
}
