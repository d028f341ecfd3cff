package app.ui4

import com.pelbevex.data.GitHub
import com.pelbevex.data.SubscriptionSettings

// mode picks which request this block performs
class FetchStarListBlock(private val label: String, private val owner: String, private val mode: Int) : suspend () -> Any? {
    /** The form PrefetchTask builds it in: the same arguments and the continuation (null) of the compiled lambda. */
    constructor(label: String, owner: String, mode: Int, completion: Any?) : this(label, owner, mode)

    /**
     * Modes 1 and 2 issue the same starred check; mode 0 loads the repository and any other mode
     * reads the current subscription settings.
     */
    override suspend fun invoke(): Any? {
        return when (mode) {
            0 -> {
                GitHub.repo(label, owner, true)
            }
            1 -> {
                GitHub.isStarred(label, owner)
            }
            2 -> {
                GitHub.isStarred(label, owner)
            }
            else -> SubscriptionSettings.current(label, owner)
        }
    }
}
