package qb

import com.pelbevex.data.HomePrefs
import com.pelbevex.data.ShortcutSlot

/**
 * One-argument callbacks that R8 merged into one class, [kind] picks which. Kind 21 is the switch of a
 * shortcut row on the home customization screen: it shows or hides the captured slot on the Home tab.
 */
class a_2(private val kind: Int, private val captured: Any?) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        check(kind == 21) { "no callback $kind" }
        HomePrefs.setShortcutVisible((captured as ShortcutSlot).id, visible)
    }
}
