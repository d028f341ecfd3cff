/*
 * Task that calls the connection writer's l with the two captured ints and true. An IOException
 * from that call fails the whole connection, with PROTOCOL_ERROR as both codes and the exception
 * as the cause.
 */
package vd;

import java.io.IOException;

public final class n_2 implements mc.a_2 {
    public final o_2 R;
    public final int S;
    public final int T;

    public n_2(o_2 connection, int first, int second) {
        this.R = connection;
        this.S = first;
        this.T = second;
    }

    @Override
    public final Object invoke() {
        o_2 connection = this.R;
        int first = this.S;
        int second = this.T;
        try {
            connection.n0.l(first, second, true);
        } catch (IOException e) {
            b_2 error = b_2.PROTOCOL_ERROR;
            connection.b(error, error, e);
        }
        return zb.z_2.a;
    }
}
