package accountguard

/**
 * A call bound to the account it was started for: [generation] is the [com.pelbevex.data.Session.generation]
 * captured when it was made, and [block] is run only while that account is still the current one.
 */
class AccountBoundCall(
    val generation: Int,
    val block: suspend (Boolean) -> Any?,
)
