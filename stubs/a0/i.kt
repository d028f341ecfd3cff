// Stand-in for R8's name a0.i (kind 12): the toolbar provider's private startActionModeRunnable, which starts the
// floating action mode of [callback] on the provider's view and keeps it. A plain stand-in: it serves only library case 2 of pipeline/CommentSubmitCoroutine.kt (the toolbar provider's showTextContextMenu), which the app never runs.
package a0

import android.view.ActionMode

class i(private val host: u1.g_2, private val callback: u1.e_2, @Suppress("UNUSED_PARAMETER") session: u1.f_2, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() {
        host.h = host.a.startActionMode(u1.k_2(callback), ActionMode.TYPE_FLOATING)
    }
}
