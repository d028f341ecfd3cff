// Stand-in for R8's name u1.g_2: androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider,
// which the library keeps internal; only the fields that case reads and writes (R8's letters follow the field order).
// A plain stand-in: it serves only library case 2 of pipeline/CommentSubmitCoroutine.kt (the toolbar provider's showTextContextMenu), which the app never runs.
package u1

import android.view.ActionMode
import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateObserver

class g_2(
    /** view */
    @JvmField val a: View,
    /** callbackInjector */
    @JvmField val b: ((e_2) -> e_2?)?,
    /** snapshotStateObserver */
    @JvmField val e: SnapshotStateObserver,
) {
    /** actionMode */
    @JvmField var h: ActionMode? = null

    /** startActionModeRunnable */
    @JvmField var i: Runnable? = null

    /** finishActionModeRunnable */
    @JvmField var j: Runnable? = null
}
