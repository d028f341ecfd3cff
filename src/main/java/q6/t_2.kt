package q6

import kotlin.coroutines.Continuation

/**
 * The predicate refreshOnQuery (app.ui3) hands to the first value of its snapshot flow (InboxStateReader kind 10), in
 * compiled form (the value and a continuation): true once the source's load no longer runs.
 */
class t_2(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?, Continuation<Boolean>) -> Any? {
    override fun invoke(loading: Any?, completion: Continuation<Boolean>): Any? = loading == false
}
