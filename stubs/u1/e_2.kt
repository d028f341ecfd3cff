// Stand-in for R8's name u1.e_2: androidx.compose.foundation.text.contextmenu.internal.TextActionModeCallback (the
// provider's implementation of it), which the library keeps internal: the session it closes when the mode ends, the
// data and bounds lambdas, and the view. It puts no items in the mode. A plain stand-in: it serves only library case 2 of pipeline/CommentSubmitCoroutine.kt (the toolbar provider's showTextContextMenu), which the app never runs.
package u1

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

class e_2(
    private val session: f_2,
    @Suppress("unused") private val data: () -> Any?,
    @Suppress("unused") private val bounds: () -> Any?,
    @Suppress("unused") private val view: View,
) {
    fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = true

    fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    /** The mode ended: the session closes. */
    fun onDestroyActionMode(mode: ActionMode) = session.close()
}
