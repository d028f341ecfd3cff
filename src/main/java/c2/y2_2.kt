package c2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Strings
import app.ui3.IssueUiUtils
import app.ui4.PagingState
import compiled.composed

/**
 * The footer of a paged list (kind 2: a GitHub star list's repositories, StarListLazyColumnBuilder): a spinner while
 * [paging] loads a page, its error with a retry, else while pages remain `加载更多`, disabled while the screen
 * [loading] or [busy].
 */
class y2_2(private val loading: Boolean, private val paging: PagingState, private val busy: MutableState<*>, private val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composed(composer as Composer, changed as Int) {
        val error = paging.error.value
        when {
            paging.isLoadingMore.value -> IssueUiUtils.LoadingIndicator(Modifier.fillMaxWidth())
            error != null -> IssueUiUtils.ErrorMessageRow(error, onRetry = { paging.load(paging.items.value.isEmpty()) })
            !paging.endReached.value -> Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
                IssueUiUtils.ActionButton(Strings.translate("加载更多"), enabled = !loading && busy.value != true) { paging.load(false) }
            }
        }
    }
}
