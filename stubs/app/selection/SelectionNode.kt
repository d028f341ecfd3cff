// Plain stand-ins for the invented names app.selection.SelectionNode and app.selection.buildMenuData: a foundation
// text-selection modifier node and the text context menu data it builds (internal to foundation), as the first
// commit's copy of its menu-data provider reads them (app/screen/TaskRunner kind 2), which nothing of the app builds.
package app.selection

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.ui.Modifier

abstract class SelectionNode : Modifier.Node() {
    /** Modifier.Node.isAttached */
    val attached: Boolean get() = isAttached

    /** The menu data the node offers while attached. */
    abstract fun menuData(): TextContextMenuData
}

/** The node's context menu data. */
fun buildMenuData(node: SelectionNode): TextContextMenuData = node.menuData()
