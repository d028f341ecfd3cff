package app.nav

/** Navigation actions that need only the [navigator], selected by [kind]. */
class NavActions(private val navigator: NavigationController, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Kind 27: "sign in again to add the missing permissions" opens the reauthorize screen.
            27 -> navigator.pushScreen(ReauthorizeScreen)
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
