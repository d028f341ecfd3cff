package app.ui.screens

/**
 * Callbacks without captures that R8 merged into one class, [kind] picks which. Kind 25 is the click of a
 * saved-search shortcut shown on the home customization screen, where a row is only arranged, not opened:
 * it does nothing.
 */
class d0_2(private val kind: Int) : () -> Unit {
    override fun invoke() {
        check(kind == 25) { "no callback $kind" }
    }
}
