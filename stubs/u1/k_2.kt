// Stand-in for R8's name u1.k_2: androidx.compose.foundation.text.contextmenu.internal.FloatingTextActionModeCallback,
// which the library keeps internal: the ActionMode.Callback2 that hands each call to the text callback.
// A plain stand-in: it serves only library case 2 of pipeline/CommentSubmitCoroutine.kt (the toolbar provider's showTextContextMenu), which the app never runs.
package u1

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class k_2(private val callback: e_2) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = callback.onCreateActionMode(mode, menu)

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = callback.onPrepareActionMode(mode, menu)

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = callback.onActionItemClicked(mode, item)

    override fun onDestroyActionMode(mode: ActionMode) = callback.onDestroyActionMode(mode)
}
