package app.ui4

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.nav.PagedSource
import app.theme.ThemeColors
import com.pelbevex.data.Notification

/**
 * The notification screen's body as the route hands it its state: the first commit's [NotificationListContent]
 * ([groupByRepo], the route's menuOpen, is its grouping by repository, [pageKey] the page the list tabs load, [candidates] the threads kept
 * after the loaded pages).
 */
class NotificationTopBar(
    private val segment: MutableIntState,
    private val pageKey: MutableIntState,
    private val reasonIndex: MutableIntState,
    private val selectionMode: MutableState<Boolean>,
    private val onFourthSegment: Boolean,
    private val colors: ThemeColors,
    private val selectedIds: SnapshotStateList<String>,
    private val groupByRepo: MutableState<Boolean>,
    private val state: NotificationState,
    private val container: navigation.AppContainer,
    private val context: Context,
    private val navigator: navigation.Navigator,
    private val pager: PagedSource<Notification>,
    private val listState: LazyListState,
    private val busy: Boolean,
    private val candidates: List<Notification>,
    private val snackbar: SnackbarHostState,
    private val pendingIgnore: MutableState<Notification?>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = compiled.composed(composer, changed) {
        NotificationListContent(
            padding, segment, pageKey, reasonIndex, selectionMode, onFourthSegment, colors, selectedIds, groupByRepo, state,
            container, context, navigator, pager, listState, busy, candidates, snackbar, pendingIgnore,
        )
    }
}
