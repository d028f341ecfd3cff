// Stand-in for R8's names in package vd (okhttp3.internal.http2): typealiases to the real types and extensions
// named as R8 left the members, each handing on to the real member. They serve the library cases of
// app/ui3/MultiTask.kt (OkHttp's Http2Connection.ReaderRunnable) and app/screen/TaskRunner.kt case 6
// (Http2Connection.writePing), which the app never runs.
package vd

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Reader

/** okhttp3.internal.http2.ErrorCode */
typealias b_2 = ErrorCode

/** okhttp3.internal.http2.Http2Connection */
typealias o_2 = Http2Connection

/** okhttp3.internal.http2.Http2Reader */
typealias s_2 = Http2Reader

/** Http2Reader.nextFrame(requireSettings, handler); the caller passes itself as the handler */
fun Http2Reader.b(requireSettings: Boolean, handler: Any): Boolean =
    nextFrame(requireSettings, handler as Http2Reader.Handler)

/** Http2Connection.close(connectionCode, streamCode, cause), internal to OkHttp */
fun Http2Connection.b(connectionCode: ErrorCode, streamCode: ErrorCode, cause: java.io.IOException?) =
    Http2Bridge.close(this, connectionCode, streamCode, cause)

/** Http2Writer.ping(ack, payload1, payload2): R8 moved ack last */
fun okhttp3.internal.http2.Http2Writer.ping(payload1: Int, payload2: Int, ack: Boolean) = ping(ack, payload1, payload2)

/** Http2Connection.failConnection(e), private to OkHttp: close(PROTOCOL_ERROR, PROTOCOL_ERROR, e) */
fun Http2Connection.failConnection(connectionCode: ErrorCode, streamCode: ErrorCode, cause: java.io.IOException?) =
    Http2Bridge.close(this, connectionCode, streamCode, cause)
