package app.screens

// The relay that SuspendTaskLambda kinds 10 and 11 feed and read, and the reader of kind 11. No first-commit code builds
// those kinds or shows the reader's body.

class StateRelay

class RelayReadLambda(private val relay: StateRelay, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("RelayReadLambda kind $kind has no body in the tree")
}
