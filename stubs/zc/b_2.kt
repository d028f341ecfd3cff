// Stand-in for R8's name zc.b_2 (kotlinx.coroutines.channels.BufferedChannel.BufferedChannelIterator): built as
// zc.b_2(channel), it hands on to channel.iterator(); a() is hasNext, c() is next.
package zc

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel

class b_2(channel: ReceiveChannel<Any?>) {
    private val iterator: ChannelIterator<Any?> = channel.iterator()

    /** ChannelIterator.hasNext() */
    suspend fun a(): Boolean = iterator.hasNext()

    /** ChannelIterator.next() */
    fun c(): Any? = iterator.next()
}
