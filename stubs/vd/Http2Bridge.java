// Stand-in for no library class: the bridge through which vd/Aliases.kt reaches the okhttp3.internal.http2 member
// that OkHttp keeps internal to its module (Http2Connection.close$okhttp), for the library case of
// app/ui3/MultiTask.kt (OkHttp's Http2Connection.ReaderRunnable), which the app never runs.
package vd;

final class Http2Bridge {
    private Http2Bridge() {
    }

    static void close(okhttp3.internal.http2.Http2Connection connection, okhttp3.internal.http2.ErrorCode connectionCode,
            okhttp3.internal.http2.ErrorCode streamCode, java.io.IOException cause) {
        connection.close$okhttp(connectionCode, streamCode, cause);
    }
}
