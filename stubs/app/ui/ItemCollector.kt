// Stand-in for the invented name app.ui.ItemCollector: androidx.compose.foundation's ContextMenuScope (the builder
// of the text context menu's items), whose item list and Content(colors) the library keeps internal. A plain
// stand-in: it serves only library case 1 of app/ui/screens/ComposeLambda2.kt, which the app never runs.
package app.ui

import androidx.compose.runtime.Composer

class ItemCollector {
    /** ContextMenuScope.composables: each item drawn with the menu's colors. */
    val items: MutableList<(ItemHost, Composer, Int) -> Unit> = mutableListOf()

    /** ContextMenuScope.Content(colors): draws the collected items in order. */
    fun render(colors: ItemHost, composer: Composer, changed: Int) {
        for (item in items) item(colors, composer, changed)
    }
}
