package a2

import app.ui4.ProfileState
import com.pelbevex.data.GitHub
import kotlin.coroutines.Continuation

/**
 * Load blocks that R8 merged into one class, [kind] picks which. Kind 20 is [ProfileState]'s
 * refresh: the user's contributions for the year its selection holds (the last twelve months when
 * it holds null), publishing the years the user has contributions in as the choices.
 */
class w1_2(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Boolean) -> Any? {
    override suspend fun invoke(force: Boolean): Any? {
        check(kind == 20) { "no load block $kind" }
        val profile = target as ProfileState
        val contributions = GitHub.contributions(profile.login, profile.errorState.value as Int?)
        profile.itemsState.value = contributions.contributionYears
        return contributions
    }
}
