/*
 * Supplies TimeoutWatcher's two hooks for one socket: the exception reported when the timeout
 * fires, and the close action that runs then.
 */
package app.net;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import timeout.TimeoutWatcher;

/**
 * Timeout that closes its socket when it fires.
 */
public final class TimeoutSocket extends TimeoutWatcher {
    public final Socket socket;

    public TimeoutSocket(Socket socket) {
        this.socket = socket;
    }

    /**
     * Returns an {@link IOException} to represent a timeout.
     *
     * @param cause the underlying exception, or null
     */
    @Override
    public final IOException createTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (cause != null) {
            // The cause is chained only when it is given, so stack traces keep the underlying
            // error.
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }

    @Override
    public final void closeTimedOutSocket() {
        Socket socket = this.socket;
        try {
            // Closing the socket makes threads blocked in its reads or writes fail with an
            // exception, which ends the timed-out operation.
            socket.close();
        } catch (Exception e) {
            SocketLog.logger.log(
                Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            if (!SocketLog.isIgnorable(e)) {
                throw e;
            }
            SocketLog.logger.log(
                Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }
}
