/*
 * Task that discards byteCount bytes from a buffer and writes CANCEL for the stream id. It then
 * removes the id from the connection's p0 map while holding the connection lock. Any IOException
 * is swallowed.
 */
package vd;

import java.io.IOException;

public final class j_2 implements mc.a_2 {
    public final o_2 R;
    public final int S;
    public final ee.h_2 T;
    public final int U;

    /**
     * The finished flag is accepted but not stored.
     */
    public j_2(o_2 connection, int id, ee.h_2 source, int byteCount, boolean finished) {
        this.R = connection;
        this.S = id;
        this.T = source;
        this.U = byteCount;
    }

    @Override
    public final Object invoke() {
        o_2 connection = this.R;
        int id = this.S;
        ee.h_2 source = this.T;
        int byteCount = this.U;
        try {
            // Keeps the IOException handler reachable for the compiler.
            if (false) {
                throw (IOException) null;
            }
            // getClass throws a NullPointerException here if b0 is null, before any bytes are
            // skipped.
            connection.b0.getClass();
            source.skip(byteCount);
            connection.n0.m(id, b_2.CANCEL);
            // The id is removed only after the CANCEL write, so if that write throws, p0 keeps the
            // id.
            synchronized (connection) {
                connection.p0.remove(id);
            }
        } catch (IOException ignored) {
        }
        return zb.z_2.a;
    }
}
