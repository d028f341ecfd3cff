package app.ui

/** What a semantics block's click runs (ActionLambda2 variant 1). */
typealias ClickTarget = () -> Unit

/** The accessibility click of ActionLambda2 variant 1 (kind 0): runs [target] and reports the click handled. */
class ClickHandler(private val target: ClickTarget, private val kind: Int) : () -> Boolean {
    /** Kind 25: a project's empty list's 添加草稿 (app.ui4.ProjectEntriesContent) sets its [launcher]. */
    constructor(launcher: androidx.compose.runtime.MutableState<Boolean>, kind: Int) : this({ launcher.value = true }, kind)

    override fun invoke(): Boolean {
        target()
        return true
    }
}
