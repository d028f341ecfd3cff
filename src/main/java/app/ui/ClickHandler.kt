package app.ui

/** What a semantics block's click runs (ActionLambda2 variant 1). */
typealias ClickTarget = () -> Unit

/** The accessibility click of ActionLambda2 variant 1 (kind 0): runs [target] and reports the click handled. */
class ClickHandler(private val target: ClickTarget, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        target()
        return true
    }
}
