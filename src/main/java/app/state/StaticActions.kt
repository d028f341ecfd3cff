package app.state

/**
 * Actions that capture nothing, selected by [kind]. 29: the approve button of the mobile approval
 * card, which is always shown disabled there, so it does nothing.
 */
class StaticActions(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            29 -> {}
        }
    }
}
