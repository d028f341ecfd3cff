/*
 * Timeout for one w_2 stream that reports expiry as a SocketTimeoutException. On expiry it cancels
 * the stream. It then schedules a ping task on the connection's queue, but only when counter e0
 * has caught up with d0.
 */
package vd;

import app.actions.StringFormatKt;
import app.screen.TaskRunner;
import java.io.IOException;
import java.net.SocketTimeoutException;

public final class v_2 extends ee.d_2 {
    public final w_2 n;

    public v_2(w_2 stream) {
        super();
        this.n = stream;
    }

    @Override
    public final IOException j(IOException cause) {
        return new SocketTimeoutException("timeout");
    }

    @Override
    public final void k() {
        // The stream is cancelled before the connection lock is taken, so cancelling never waits
        // on that lock.
        this.n.e(b_2.CANCEL);
        o_2 connection = this.n.S;
        synchronized (connection) {
            long count = connection.e0;
            long target = connection.d0;
            // For example, e0 3 and d0 4 return without a ping; e0 4 and d0 4 raise d0 to 5 and
            // set f0 one second ahead.
            if (count < target) {
                return;
            }
            connection.d0 = target + 1;
            connection.f0 = System.nanoTime() + 1000000000;
        }
        rd.b_2.c(connection.Y, StringFormatKt.concat(new StringBuilder(), connection.T, " ping"), new TaskRunner(6, connection));
    }

    /**
     * Throws the timeout exception when i reports true; because the exception is checked, it is
     * rethrown without being declared.
     */
    public final void l() {
        try {
            if (i()) {
                throw j(null);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
