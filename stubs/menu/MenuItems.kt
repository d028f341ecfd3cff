// Stand-in for the invented name menu.MenuItems (an R8 outline class): the menu entry added to a menu being built,
// `items.add(MenuAction(text, danger, onClick))`, written as the snippet it stands for (as menus.MenuEntries.addAction).
package menu

import app.ui3.MenuAction

object MenuItems {
    /** Adds the entry [text] (a [danger] one when set) running [onClick] to [items]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun add(text: String, danger: Boolean, onClick: Function0<*>, items: MutableList<*>) {
        (items as MutableList<Any?>).add(MenuAction(text, danger, onClick as () -> Unit))
    }
}
