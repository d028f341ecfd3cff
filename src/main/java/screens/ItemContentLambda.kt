/*
 * Renders issue and pull rows for one repository, and moves a zoomable view with a transform
 * gesture. A pull row also subscribes to the shared status flow and looks up its own entry. The
 * gesture handler reads and writes the same scale, size and offset state objects that its owner
 * holds, so every change is visible to whoever reads them.
 */
package screens

import actions.IssueClickAction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.pelbevex.data.Issue
import com.pelbevex.data.Pull
import com.pelbevex.data.PullRequestStatuses
import com.pelbevex.data.Session
import app.ui3.AvatarImage.IssueRow
import app.ui3.AvatarImage.PullRow
import app.ui3.AvatarImage.clampOffset
import app.nav.NavigationController

/** Issue and pull list items (a pull's with its review and CI states); each row's click action is remembered per navigation, owner, repo and item. */
class ItemContentLambda(
    private val navigation: NavigationController,
    private val owner: String,
    private val repo: String,
) {
    @Composable
    fun issueItem(scope: LazyItemScope, issue: Issue) {
        val onClick = remember(navigation, owner, repo, issue) { IssueClickAction(navigation, owner, repo, issue, 14) }
        IssueRow(issue, onClick = onClick)
    }

    @Composable
    fun pullItem(scope: LazyItemScope, pull: Pull) {
        val onClick = remember(navigation, owner, repo, pull) { PullClickAction(navigation, owner, repo, pull, 0) }
        // collectAsState subscribes this row to the whole status map, so any update to the flow
        // recomposes every pull row that collects it.
        val statuses by PullRequestStatuses.flow.collectAsState()
        // A pull without a nodeId passes null, and so does a missing entry; the key includes
        // Session.generation, so entries stored under another generation are not found.
        PullRow(pull, onClick, pull.nodeId?.let { statuses[PullRequestStatuses.key(Session.generation, it)] })
    }
}

/** Transform gesture: zooms (clamped to 1..8) around the centroid, pans, and keeps the offset clamped. */
class ZoomGestureLambda(
    private val scale: MutableFloatState,
    private val size: MutableState<IntSize>,
    private val offset: MutableState<Offset>,
) : (Offset, Offset, Float, Float) -> Unit {
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        val newScale = (scale.floatValue * zoom).coerceIn(1.0f, 8.0f)
        val center = Offset(size.value.width / 2.0f, size.value.height / 2.0f)
        val focus = offset.value - (centroid - center)
        // The point under the centroid stays fixed: with size 200x100, centroid (150,50), offset
        // (0,0), scale 1 and zoom 2, focus is (-50,0), scaled to (-100,0), plus (50,0) gives
        // (-50,0) before clampOffset.
        offset.value = clampOffset(size, focus * (newScale / scale.floatValue) + (centroid - center) + pan, newScale)
        // Scale is written last because the ratio above needs the old value; at scale 8 any zoom
        // gives ratio 1, so only panning moves the offset.
        scale.floatValue = newScale
    }
}
