package app.background

import app.nav.Api2

/** The reader of SuspendTaskLambda kind 0. No first-commit code builds that kind or shows this reader's body. */
class StateReaderLambda(private val callback: Api2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("StateReaderLambda kind $kind has no body in the tree")
}
