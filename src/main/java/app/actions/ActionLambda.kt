package app.actions

/** A click handler that runs [action]; [kind] tells the merged call sites apart and changes nothing. */
class ActionLambda(private val action: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = action()
}
