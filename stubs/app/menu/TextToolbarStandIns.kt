// Plain stand-ins for library case kind 12 of app/core/DispatchRunnable.kt (compose foundation's
// AndroidTextContextMenuToolbarProvider.showTextContextMenu starting its floating action mode), whose classes are
// internal or private to their file in the library: TextToolbar for AndroidTextContextMenuToolbarProvider (its view and
// action mode), FloatingCallback for FloatingTextActionModeCallback, and MenuPopulator for the TextActionModeCallback
// it hands each call on to (the left-out app/menu/MenuPopulator.kt copies its implementation). Only the calls an
// ActionMode.Callback must have; they serve only that library case, which the app never runs.
package app.menu

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

interface TextToolbar {
    val view: View
    var actionMode: ActionMode?
}

interface MenuPopulator {
    fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean

    fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean

    fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean

    fun onDestroyActionMode(mode: ActionMode)
}

class FloatingCallback(private val callback: MenuPopulator?) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = callback!!.onCreateActionMode(mode, menu)

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = callback!!.onPrepareActionMode(mode, menu)

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean =
        callback!!.onActionItemClicked(mode, item)

    override fun onDestroyActionMode(mode: ActionMode) = callback!!.onDestroyActionMode(mode)
}
