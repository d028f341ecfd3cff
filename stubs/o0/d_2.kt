// Stand-in for R8's name o0.d_2 (kind 4): the toolbar provider's private finishActionModeRunnable, which ends the
// provider's action mode. A plain stand-in: it serves only library case 2 of pipeline/CommentSubmitCoroutine.kt (the toolbar provider's showTextContextMenu), which the app never runs.
package o0

class d_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val host: u1.g_2) : Runnable {
    override fun run() {
        host.h?.finish()
    }
}
