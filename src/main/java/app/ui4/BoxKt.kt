package app.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import compiled.composed
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.LocalAppColors
import app.ui3.IssueUiUtils
import com.pelbevex.data.ContributorListState
import com.pelbevex.data.ContributorScanPhase

/**
 * Small composables the screens call in compiled form (an explicit Composer, changed flags and default mask).
 */
object BoxKt {
    /**
     * Restart entry named by UpdateLambda: what the restart scope of a composable of a [name] and a list id calls to
     * compose it again. No code of the app builds UpdateLambda (the composable that would register it is not in the
     * tree), so this restart never runs and the body it would draw again is not known; it composes nothing.
     */
    @JvmStatic
    fun showBox(name: String?, listId: Long, composer: Composer, changed: Int, defaults: Int) = composed(composer, changed) {}

    /*
     * Restart entries named by app.ui3.DispatchAction kinds 3 and 4: what the restart scope of a composable of a name
     * and a label calls to compose it again. No code of the app builds DispatchAction (the composables that would
     * register these restarts are not in the tree), so these restarts never run and the bodies they would draw again
     * are not known; each composes nothing.
     */

    /** DispatchAction kind 3. */
    @JvmStatic
    fun textBox(name: String?, label: String?, composer: Composer, changed: Int) = composed(composer, changed) {}

    /** DispatchAction kind 4. */
    @JvmStatic
    fun labeledBox(name: String?, label: String?, composer: Composer, changed: Int) = composed(composer, changed) {}


    /**
     * An empty list's message (e.g. the contributor statistics that GitHub has not computed yet): [title], the
     * [body] explaining what to do, and a refresh button running [onRefresh], disabled while [loading] (a retry
     * is running). ScreenLambda2 kind 1 is its restart lambda; every caller passes all four arguments, so the
     * default mask [defaults] is always 0.
     */
    @JvmStatic
    fun emptyState(
        title: String, body: String, loading: Boolean, onRefresh: Function0<*>,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        compiled.composed(composer, changed) { EmptyState(title, body, loading) { onRefresh.invoke() } }
    }

    /**
     * The contributor list's footer: nothing once the last page is in, a spinner while a page loads, the last page
     * error (or the stopped search scan) with a button running [onResume] (ContributorPager.resume retries or goes
     * on scanning), otherwise a button running [onLoadMore] whose label counts the contributors loaded so far
     * (the label ComposeLambda2 kind 20 draws).
     */
    @JvmStatic
    fun pagerFooter(state: ContributorListState, onLoadMore: Function0<*>, onResume: Function0<*>, composer: Composer, changed: Int) {
        compiled.composed(composer, changed) { PagerFooter(state, { onLoadMore.invoke() }, { onResume.invoke() }) }
    }

    @Composable
    private fun PagerFooter(state: ContributorListState, onLoadMore: () -> Unit, onResume: () -> Unit) {
        if (state.nextPage == null) return
        val colors = LocalAppColors.current
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            when {
                state.busy -> IssueUiUtils.LoadingIndicator()
                state.error != null || state.scanPhase == ContributorScanPhase.Stopped -> {
                    state.error?.let { Text(it, color = colors.textSecondary, fontSize = 13.sp, textAlign = TextAlign.Center) }
                    Spacer(Modifier.height(8.dp))
                    IssueUiUtils.ActionButton(Strings.localized("重试"), onClick = onResume)
                }
                else -> TextButton(onClick = onLoadMore) {
                    Text(Strings.format("\u52A0\u8F7D\u66F4\u591A\u8D21\u732E\u8005\uFF08\u5DF2\u52A0\u8F7D {0} \u4EBA\uFF09", state.records.size), color = colors.accent)
                }
            }
        }
    }

    @Composable
    private fun EmptyState(title: String, body: String, loading: Boolean, onRefresh: () -> Unit) =
        emptyMessage(title, body) {
            Spacer(Modifier.height(12.dp))
            IssueUiUtils.ActionButton(Strings.localized("刷新"), enabled = !loading, onClick = onRefresh)
        }
}
