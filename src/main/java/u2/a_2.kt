package u2

import androidx.compose.runtime.MutableState
import app.nav.TaskRunner

/**
 * Callbacks that R8 merged into one class, [kind] picks which. Kind 7 is the repository page's pull to refresh
 * (RepoListScreen): each of its five loads runs again as asked by the user (refresh(true)); [state] is the page's
 * state the caller keys the callback on, which the refresh leaves as it is.
 */
class a_2(
    private val first: TaskRunner<*>,
    private val second: TaskRunner<*>,
    private val third: TaskRunner<*>,
    private val fourth: TaskRunner<*>,
    private val fifth: TaskRunner<*>,
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        check(kind == 7) { "no callback $kind" }
        listOf(first, second, third, fourth, fifth).forEach { it.refresh(true) }
    }
}
