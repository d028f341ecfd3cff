package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.nav.LocalNavigator
import app.nav.Screen
import app.ui3.AvatarImage
import com.pelbevex.data.Repo

/**
 * Item rows of the forks list ([ForkPromptContent]): each fork as a repository row with its owner's name,
 * opening that repository when tapped. [listContent] serves the padded list, [emptyContent] the list that
 * shows the "no forks yet" state.
 */
object ForkLambdas {
    @JvmField
    val listContent: @Composable LazyItemScope.(Any?) -> Unit = { item -> ForkRow(item as Repo) }

    @JvmField
    val emptyContent: @Composable LazyItemScope.(Any?) -> Unit = { item -> ForkRow(item as Repo) }

    @Composable
    private fun ForkRow(fork: Repo) {
        val navigator = LocalNavigator.current
        Box(Modifier.clickable { navigator.navigateTo(Screen.Repo(fork.owner.login, fork.name)) }) {
            AvatarImage.RepoItem(fork, showOwner = true)
        }
    }
}
