// Stand-in for the invented name menu.addMenuAction (an R8 outline, as menu.MenuItems.add): the menu entry added to
// a menu being built, `items.add(MenuAction(text, danger, onClick))`, written as the snippet it stands for.
package menu

import app.ui3.MenuAction

/** Adds the entry [text] (a [danger] one when set) running [onClick] to [items]. */
fun addMenuAction(text: String, danger: Boolean, onClick: () -> Unit, items: MutableList<MenuAction>) {
    items.add(MenuAction(text, danger, onClick))
}
