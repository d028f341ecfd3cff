// Stand-in for R8's names in package zc (kotlinx.coroutines.channels): typealiases to the real types and
// extensions named as R8 left the members, each handing on to the real member.
package zc

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/** kotlinx.coroutines.channels.BufferedChannel, declared as Channel */
typealias c_2 = Channel<Any?>

/** kotlinx.coroutines.channels.ReceiveChannel */
typealias p_2 = ReceiveChannel<Any?>

/** ReceiveChannel.receive() */
suspend fun ReceiveChannel<Any?>.k(): Any? = receive()

/** ReceiveChannel.cancel(cause) */
fun ReceiveChannel<Any?>.e(cause: java.util.concurrent.CancellationException?) = cancel(cause)
