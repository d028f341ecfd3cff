// Stand-in for support.Outlines (invented name of an R8 outline class; only its key-hash members are Compose runtime): the R8 outline Updater.set(hash, SetCompositeKeyHash) + Updater.reconcile, each handing on to the real one; and the menu-building outlines (a MenuAction added to the list being built), written as the snippets they stand for.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object Outlines {
    /** R8's outline of a menu entry added to a menu being built: `items.add(MenuAction(text, danger, onClick))`. */
    @JvmStatic
    fun addMenuItem(text: String, danger: Boolean, onClick: () -> Unit, items: MutableList<Any>) {
        items.add(app.ui3.MenuAction(text, danger, onClick))
    }

    /**
     * R8's outline of a menu entry added, then the next entry's label looked up:
     * `items.add(MenuAction(text, danger, onClick)); return Strings.resolve(nextLabel)` (oc.a_2.X).
     */
    @JvmStatic
    fun addThenTranslate(text: String, danger: Boolean, onClick: () -> Unit, items: MutableList<Any>, nextLabel: String): String {
        items.add(app.ui3.MenuAction(text, danger, onClick))
        return oc.a_2.X(nextLabel)
    }

    @JvmStatic
    fun setKeyHash(hash: Int, composer: Composer, setter: Any, hookComposer: Composer, hook: Any) {
        Updater<Any?>(composer).set(hash, setter as Any?.(Int) -> Unit)
        Updater<Any?>(hookComposer).reconcile(hook as Any?.() -> Unit)
    }
}
