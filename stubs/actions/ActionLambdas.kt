// Stand-in for the invented name actions.ActionLambdas: a group of library lambdas R8 merged into one class; variant
// 19 is the callback of a platform text input session (its handler, start listener and the ref of the active
// session). A plain stand-in that does nothing: it serves only library case 5 of actions/ToggleFavoriteAction.kt,
// which the app never runs.
package actions

class ActionLambdas(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int,
) : () -> Unit {
    override fun invoke() {}
}
