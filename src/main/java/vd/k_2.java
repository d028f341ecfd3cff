/*
 * Task with three variants over one stream id on an o_2 connection. Variants 0 and 2 write CANCEL
 * for the id through n0. They then drop the id from p0 under the connection lock and swallow any
 * IOException. Variant 1 only drops the id, without writing anything. The first constructor
 * accepts any variant and ignores its extra argument; the second fixes variant 2.
 */
package vd;

import java.io.IOException;
import java.util.List;

public final class k_2 implements mc.a_2 {
    public final int R;
    public final o_2 S;
    public final int T;

    public k_2(o_2 connection, int id, Object extra, int variant) {
        this.R = variant;
        this.S = connection;
        this.T = id;
    }

    @Override
    public final Object invoke() {
        switch (this.R) {
            case 0:
                o_2 connection = this.S;
                int id = this.T;
                // getClass throws a NullPointerException here if b0 is null, before anything is
                // written.
                connection.b0.getClass();
                try {
                    // Keeps the IOException handler reachable for the compiler.
                    if (false) {
                        throw (IOException) null;
                    }
                    // The id is removed only after the write, so a write that throws leaves it in
                    // p0.
                    connection.n0.m(id, b_2.CANCEL);
                    synchronized (connection) {
                        connection.p0.remove(id);
                    }
                } catch (IOException ignored) {
                }
                return zb.z_2.a;
            case 1:
                o_2 connection2 = this.S;
                int id2 = this.T;
                connection2.b0.getClass();
                // Removal is done under the connection's own lock, the same one the other variants
                // take for p0.
                synchronized (connection2) {
                    connection2.p0.remove(id2);
                }
                return zb.z_2.a;
            default:
                o_2 connection3 = this.S;
                int id3 = this.T;
                connection3.b0.getClass();
                try {
                    // Keeps the IOException handler reachable for the compiler.
                    if (false) {
                        throw (IOException) null;
                    }
                    connection3.n0.m(id3, b_2.CANCEL);
                    synchronized (connection3) {
                        connection3.p0.remove(id3);
                    }
                } catch (IOException ignored) {
                }
                return zb.z_2.a;
        }
    }

    /**
     * The list and the finished flag are not stored; only the connection and the id are kept.
     */
    public k_2(o_2 connection, int id, List list, boolean finished) {
        this.R = 2;
        this.S = connection;
        this.T = id;
    }
}
