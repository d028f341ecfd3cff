/*
 * Sink for one w_2 stream that buffers written bytes in S and sends them in chunks limited by the
 * stream's remaining quota, V minus U. x appends bytes and sends while at least 16384 are
 * buffered. flush sends everything that is left. close sends the rest with the finish flag, or
 * sends an empty finishing write when nothing is buffered and the stream has no error. b blocks on
 * the stream monitor until quota is free, reserves it under the lock, and writes outside the lock,
 * with b0 timing both the wait and the write.
 */
package vd;

import ee.g0_2;
import ee.k0_2;
import java.io.InterruptedIOException;
import java.util.TimeZone;

public final class t_2 implements g0_2 {
    public final w_2 U;
    public boolean T;
    public final ee.h_2 S;
    public final boolean R;

    public t_2(w_2 stream, boolean finished) {
        this.U = stream;
        this.R = finished;
        this.S = new ee.h_2();
    }

    public final void b(boolean finish) {
        try {
            long min;
            boolean outFinished;
            w_2 stream = this.U;
            synchronized (stream) {
                stream.b0.h();
                try {
                    // Waits while the used count U has reached the limit V, unless the sink is
                    // finished or closed or the stream has an error; wait releases the monitor, so
                    // a notify from another thread wakes it.
                    while (stream.U >= stream.V && !this.R && !this.T && stream.f() == null) {
                        try {
                            stream.wait();
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag before turning the interrupt into an
                            // InterruptedIOException.
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    stream.b0.l();
                }
                stream.b();
                // Sends at most the remaining quota; for example, V 100, U 40 and 100 buffered
                // bytes give min 60, U becomes 100, and 40 bytes wait for the next call.
                min = Math.min(stream.V - stream.U, this.S.S);
                stream.U += min;
                // The finish flag is sent only on the chunk that empties the buffer, so a partial
                // send never ends the stream early.
                outFinished = finish && min == this.S.S;
            }
            stream.b0.h();
            try {
                stream.S.l(stream.R, outFinished, this.S, min);
            } finally {
                stream.b0.l();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void close() {
        w_2 stream = this.U;
        TimeZone timeZone = pd.f_2.a;
        boolean noError;
        synchronized (stream) {
            // A second close returns here without writing anything.
            if (this.T) {
                return;
            }
            noError = stream.f() == null;
        }
        if (!stream.Z.R) {
            ee.h_2 buffer = this.S;
            if (buffer.S > 0) {
                // Each b(true) sends one chunk limited by the quota, and the last chunk carries
                // the finish flag.
                while (buffer.S > 0) {
                    b(true);
                }
            } else if (noError) {
                stream.S.l(stream.R, true, null, 0L);
            }
        }
        synchronized (stream) {
            // Marks the sink closed and wakes any writer blocked in b, whose wait loop checks T.
            this.T = true;
            stream.notifyAll();
        }
        stream.S.flush();
        stream.a();
    }

    @Override
    public final k0_2 d() {
        return this.U.b0;
    }

    @Override
    public final void flush() {
        w_2 stream = this.U;
        TimeZone timeZone = pd.f_2.a;
        synchronized (stream) {
            stream.b();
        }
        // Each pass sends one chunk limited by the quota, then flushes the connection, until S is
        // empty.
        while (this.S.S > 0) {
            b(false);
            stream.S.flush();
        }
    }

    @Override
    public final void x(long byteCount, ee.h_2 source) {
        TimeZone timeZone = pd.f_2.a;
        ee.h_2 buffer = this.S;
        buffer.x(byteCount, source);
        // Bytes are sent only once 16384 are buffered; smaller writes stay in S until flush or
        // close.
        while (buffer.S >= 16384) {
            b(false);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
