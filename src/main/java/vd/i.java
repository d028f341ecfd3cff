/*
 * Task that writes a stream id and an amount through the connection's n0 writer. If that write
 * throws, the whole connection is failed with PROTOCOL_ERROR as both codes and the exception as
 * the cause.
 */
package vd;

import java.io.IOException;

public final class i implements mc.a_2 {
    public final o_2 R;
    public final int S;
    public final long T;

    public i(o_2 connection, int id, long amount) {
        this.R = connection;
        this.S = id;
        this.T = amount;
    }

    @Override
    public final Object invoke() {
        o_2 connection = this.R;
        int id = this.S;
        long amount = this.T;
        try {
            connection.n0.p(id, amount);
        } catch (IOException e) {
            b_2 error = b_2.PROTOCOL_ERROR;
            connection.b(error, error, e);
        }
        return zb.z_2.a;
    }
}
