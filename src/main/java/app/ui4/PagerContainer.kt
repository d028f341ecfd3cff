package app.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.nav.PagedSource
import app.ui3.AvatarImage
import app.ui3.IssueUiUtils
import com.pelbevex.data.Event
import com.pelbevex.data.Repo
import com.pelbevex.data.User
import compiled.composed

/** A paged list in its own container. */
object PagerContainer {
    /**
     * [title] over the pages of [source] (loading, errors with retry and the empty state as the
     * paged list shows them); each item is drawn by the row of its type (event, repository, user).
     */
    @Composable
    @JvmName("contentComposable")
    fun content(source: PagedSource<*>, title: String) {
        Column(Modifier.fillMaxSize()) {
            IssueUiUtils.SectionHeader(title)
            IssueUiUtils.PagedScreen(source, Modifier.weight(1f), null, null, 0, null, null, false, false) { item ->
                when (item) {
                    is Event -> AvatarImage.EventRow(item)
                    is Repo -> AvatarImage.RepoItem(item, true)
                    is User -> AvatarImage.UserRow(item)
                }
            }
        }
    }

    @JvmStatic
    fun content(source: PagedSource<*>, title: String, composer: Composer, changed: Int) =
        composed(composer, changed) { content(source, title) }
}
