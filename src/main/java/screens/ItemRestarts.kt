package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nav.PagedSource
import app.theme.LocalAppColors
import app.ui3.AvatarImage
import app.ui3.IssueUiUtils
import app.ui4.DiscussionComponents
import app.ui4.ProjectDetailScreen
import com.pelbevex.data.Event
import com.pelbevex.data.PinnedRepo
import com.pelbevex.data.ProjectOption
import com.pelbevex.data.Repo
import com.pelbevex.data.UploadProgress
import com.pelbevex.data.User
import compiled.composed

/*
 * Compiled forms (an explicit composer and changed flags) of the item composables whose restarts
 * app.nav2.ComposeLambda holds, each over the one value its restart captured.
 */

/** The upload's progress card ([app.ui4.UploadProgressIndicator]), ComposeLambda kind 7. */
fun UploadProgress.UploadProgressIndicator(composer: Composer, changed: Int) =
    composed(composer, changed) { app.ui4.UploadProgressIndicator(this) }

/** A pinned repository's card ([DiscussionComponents.PinnedRepoItem]), ComposeLambda kind 14. */
fun PinnedRepo.pinnedRepoItem(composer: Composer, changed: Int) = DiscussionComponents.PinnedRepoItem(this, composer, changed)

/** A repository's row ([AvatarImage.RepoItem] with its defaults), ComposeLambda kind 16. */
fun Repo.repoItem(composer: Composer, changed: Int) = AvatarImage.RepoItem(this, false, null, composer, changed, 6)

/** A single-select option as its menu entry shows it: the dot of its colour and its name (ComposeLambda kind 15). */
fun ProjectOption.projectOptionItem(composer: Composer, changed: Int) = composed(composer, changed) {
    val colors = LocalAppColors.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        Spacer(Modifier.size(10.dp).clip(CircleShape).background(ProjectDetailScreen.optionColor(colors, color)))
        Spacer(Modifier.width(8.dp))
        Text(name, color = colors.textPrimary, fontSize = 14.sp)
    }
}

/**
 * The pages of a source (loading, errors with retry and the empty state as the paged list shows them), each
 * item by the row of its type, as [app.ui4.PagerContainer] draws them under its title (ComposeLambda's last kind).
 */
fun PagedSource<*>.pagedContent(composer: Composer, changed: Int) = composed(composer, changed) {
    IssueUiUtils.PagedScreen(this, Modifier.fillMaxSize(), null, null, 0, null, null, false, false) { item ->
        when (item) {
            is Event -> AvatarImage.EventRow(item)
            is Repo -> AvatarImage.RepoItem(item, true)
            is User -> AvatarImage.UserRow(item)
        }
    }
}
