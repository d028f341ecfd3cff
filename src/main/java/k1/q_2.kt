package k1

import com.pelbevex.data.HomePrefs

/**
 * Callbacks over a list position that R8 merged into one class, [kind] picks which. Kind 2 is the move
 * buttons of a shortcut row on the home customization screen: it moves the slot at [index] by the given
 * step (-1 up, 1 down).
 */
class q_2(private val index: Int, private val kind: Int) : (Int) -> Unit {
    override fun invoke(step: Int) {
        check(kind == 2) { "no callback $kind" }
        HomePrefs.moveShortcut(index, index + step)
    }
}
