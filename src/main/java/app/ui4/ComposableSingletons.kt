package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.nav.LocalNavController
import app.ui3.AvatarImage
import com.pelbevex.data.Event
import com.pelbevex.data.Repo

/** The item rows of the profile's paged lists, made once. */
object ComposableSingletons {
    /** The activity feed's row: the event. */
    @JvmField
    val activityItem: @Composable LazyItemScope.(Any?) -> Unit = { item -> AvatarImage.EventRow(item as Event) }

    /** The repository list's row: the repository with its owner; a tap opens it. */
    @JvmField
    val repoItem: @Composable LazyItemScope.(Any?) -> Unit = { item ->
        val repo = item as Repo
        val navigation = LocalNavController.current
        Box(Modifier.clickable { navigation.navigateToRepo(repo.owner.login, repo.name) }) {
            AvatarImage.RepoItem(repo, true)
        }
    }
}
