// Stand-in for R8's name zc.j_2: a static of kotlinx.coroutines.channels.ChannelsKt (cancelConsumed, which the
// library keeps internal), written as the snippet it stands for.
package zc

import kotlinx.coroutines.channels.ReceiveChannel

object j_2 {
    /** ChannelsKt.cancelConsumed(channel, cause) */
    @JvmStatic
    fun b(channel: ReceiveChannel<*>, cause: Throwable?) {
        channel.cancel(
            cause?.let {
                it as? java.util.concurrent.CancellationException
                    ?: java.util.concurrent.CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) }
            },
        )
    }
}
