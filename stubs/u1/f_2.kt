// Stand-in for R8's name u1.f_2: the toolbar provider's private TextContextMenuSessionImpl (a session that closes by
// a signal on its channel, field a). A plain stand-in: it serves only library case 2 of pipeline/CommentSubmitCoroutine.kt (the toolbar provider's showTextContextMenu), which the app never runs.
package u1

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import kotlinx.coroutines.channels.Channel

class f_2 : TextContextMenuSession {
    /** channel: awaitClose receives from it, close sends to it. */
    @JvmField val a: Channel<Any?> = Channel(Channel.CONFLATED)

    override fun close() {
        a.trySend(Unit)
    }
}
