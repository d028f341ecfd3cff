package app.navigation

import app.ui3.MenuAction

/** Builds an overflow menu's entries (WorkflowLambda's workflow menu). */
object MenuItems {
    /** Adds the entry [text] running [onClick] ([danger] draws it in the warning colour) to [items]. */
    fun addItem(text: String, danger: Boolean, onClick: () -> Any?, items: MutableList<MenuAction>) {
        items.add(MenuAction(text, danger, onClick))
    }
}
