// Stand-in for R8's name w1.b_2: androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider's
// private SessionImpl (the data provider it shows, field a, and a session that closes by a signal on its channel,
// field b). A plain stand-in: it serves only library case 3 of pipeline/CommentSubmitCoroutine.kt (the provider's
// showTextContextMenu), which the app never runs.
package w1

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import kotlinx.coroutines.channels.Channel

class b_2(@JvmField val a: d_2) : TextContextMenuSession {
    /** channel: awaitClose receives from it, close sends to it. */
    @JvmField val b: Channel<Any?> = Channel(Channel.CONFLATED)

    override fun close() {
        b.trySend(Unit)
    }
}
