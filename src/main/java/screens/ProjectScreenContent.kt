/*
 * Renders an issue-detail screen body inside a scaffold's content area, behind a loadable box
 * driven by loader. The comments, reviews and timeline loaders, the shared maps and the state
 * holders pass through unchanged to ProjectScreenBody. Because the body is given as the box's
 * content lambda, LoaderBox decides when it is composed.
 */
package screens

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import com.pelbevex.data.ThreadAccess
import components.LoadableContent as LoaderBox
import app.nav.IssueDetail as ScreenArgs
import app.nav.BackStackEntry as Destination
import com.pelbevex.nav.Loader
import app.nav.NavigationController

/** Scaffold content: the loader's view fills the area inside the scaffold padding. */
class ProjectScreenContent(
    private val loader: Loader<*>,
    private val args: ScreenArgs,
    private val expandedItems: SnapshotStateMap<*, *>,
    private val commentsLoader: Loader<*>,
    private val items: List<*>,
    private val reviewsLoader: Loader<*>,
    private val owner: String,
    private val repo: String,
    private val labels: Map<*, *>,
    private val number: Int,
    private val pendingItems: SnapshotStateMap<*, *>,
    private val context: Context,
    private val timelineLoader: Loader<*>,
    private val navigation: NavigationController,
    private val access: ThreadAccess,
    private val destination: Destination,
    private val replyState: MutableState<*>,
    private val editState: MutableState<*>,
    private val menuState: MutableState<*>,
    private val dialogState: MutableState<*>,
) {
    /**
     * pad is the padding the scaffold hands to its content lambda, which is how the content stays
     * clear of the scaffold's bars.
     */
    @Composable
    fun content(pad: PaddingValues) {
        // Padding is applied before fillMaxSize, so the box fills only the space left inside the
        // scaffold insets.
        LoaderBox(loader, Modifier.padding(pad).fillMaxSize()) {
            // Arguments are passed by position, and several are star-projected MutableState, so
            // swapping two states would still compile but route them to the wrong roles.
            ProjectScreenBody(
                args,
                expandedItems,
                commentsLoader,
                items,
                reviewsLoader,
                owner,
                repo,
                labels,
                number,
                pendingItems,
                context,
                timelineLoader,
                navigation,
                access,
                destination,
                replyState,
                editState,
                menuState,
                dialogState,
            )
        }
    }
}
