package app.ui

import app.nav.StateSource

/** The reader of SuspendTaskLambda kind 10. No first-commit code builds that kind or shows this reader's body. */
class SnapshotReadLambda(private val source: StateSource, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("SnapshotReadLambda kind $kind has no body in the tree")
}
