package app.ui4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.dispatch.errorMessage
import com.pelbevex.data.GitHub
import com.pelbevex.data.Repo
import com.pelbevex.data.StarListAccount
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The star picker's 加载更多 Stars (StarListContent): unless [busy] or a page is [loading], the viewer's next page of
 * starred repositories joins [stars] ([pages] counts the pages read); an empty page or the 100th ends the pages
 * ([ended]); a failure's message lands in [error].
 */
internal class LoadMoreStarsAction(
    private val busy: Boolean,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val ended: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val account: StarListAccount,
    private val pages: MutableIntState,
    private val stars: MutableState<List<Repo>>,
) : () -> Unit {
    override fun invoke() {
        if (busy || loading.value) return
        scope.launch {
            loading.value = true
            error.value = null
            try {
                val page = GitHub.starred(null, pages.intValue + 1)
                val known = stars.value.map { it.id }.toSet()
                stars.value = stars.value + page.filter { it.id !in known }
                pages.intValue += 1
                ended.value = page.isEmpty() || pages.intValue >= 100
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = errorMessage(e)
            } finally {
                loading.value = false
            }
        }
    }
}
