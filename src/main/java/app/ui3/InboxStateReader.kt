package app.ui3

import app.nav.InboxState

/**
 * A snapshot read over a paged source, for snapshotFlow. Kind 10, the only one built (refreshOnQuery's): whether its
 * load still runs; the collector q6.t_2 ends the wait at the first value that says it does not.
 */
class InboxStateReader(private val state: InboxState, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.isLoading
}
