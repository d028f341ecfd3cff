/*
 * UserList draws an optional error notice with a retry, then each entry of users: a PinnedRepo as
 * its card, anything else cast to User and drawn as an avatar-and-login row. UserCard is a larger
 * single row with a login and subtitle. The lowercase @JvmStatic functions take an explicit
 * Composer and changed flags and compose the matching composable through composed.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.ui3.AvatarImage
import app.ui3.IssueUiUtils
import app.ui4.DiscussionComponents
import com.pelbevex.data.User
import compiled.composed

/** Lists and cards of GitHub users. */
object UserViews {

    /**
     * The rows of [users] (avatar and login; a pinned repository as its card), each opening with [onOpen]; [error],
     * when set, is shown above them with [onRetry].
     */
    @Composable
    fun UserList(users: List<*>, error: String?, onOpen: () -> Unit, onRetry: () -> Unit) {
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxWidth()) {
            if (error != null) {
                // The error sits above the rows and does not hide them. onRetry becomes the
                // notice's retry action.
                IssueUiUtils.errorNotice(error, null, onRetry, currentComposer, 0, 2)
            }
            for (user in users) {
                // The home's "贡献" card lists the pinned repositories under the contributions.
                if (user is com.pelbevex.data.PinnedRepo) {
                    // The continue below skips the User cast, which a PinnedRepo would fail.
                    DiscussionComponents.PinnedRepoItem(user, currentComposer, 0)
                    continue
                }
                // Any entry that is neither a PinnedRepo nor a User throws ClassCastException
                // here.
                user as User
                // onOpen takes no argument and every row calls the same one, so the callback
                // cannot tell which user was tapped.
                Row(
                    Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // isOrganization is true only when type is exactly "Organization".
                    AvatarImage.Avatar(user.avatarUrl, 32.dp, isOrganization = user.type == "Organization")
                    Text(user.login, color = colors.text, fontSize = 15.sp)
                }
            }
        }
    }

    @JvmStatic
    fun userList(users: List<*>, error: String?, onOpen: () -> Unit, onRetry: () -> Unit, composer: Composer, changed: Int) =
        composed(composer, changed) { UserList(users, error, onOpen, onRetry) }

    /** The card of [user] shown under [login]: avatar, login and [subtitle]; tapping it runs [onOpen]. */
    @Composable
    private fun UserCard(login: String, user: User, subtitle: String, onOpen: () -> Unit) {
        val colors = LocalAppColors.current
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The avatar is 40dp here, against 32dp in the list rows.
            AvatarImage.Avatar(user.avatarUrl, 40.dp, isOrganization = user.type == "Organization")
            Column(Modifier.weight(1f)) {
                // The card shows the login parameter, not user.login, so the caller decides the
                // name shown.
                Text(login, color = colors.text, fontSize = 15.sp)
                Text(subtitle, color = colors.subtleText, fontSize = 13.sp)
            }
        }
    }

    @JvmStatic
    fun userCard(login: String, user: User, subtitle: String, onOpen: () -> Unit, composer: Composer, changed: Int) =
        composed(composer, changed) { UserCard(login, user, subtitle, onOpen) }
}
