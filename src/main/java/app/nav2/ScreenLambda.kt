package app.nav2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.LocalAppColors
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.Notification
import compiled.composed

/**
 * Composable bodies over up to four captures, [kind] picks which: as lazy items of the home list
 * (HomeScreenContent), kind 0 its head, the search bar opening Search, and kind 13 the favourite repositories of
 * the home's layout, each opening; kind 16 a notification's row as a list hands it (its subject and repository,
 * unread in bold; a tap opens it, the button dismisses it).
 */
class ScreenLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : (Any?, Any?, Composer, Int) -> Unit, (Any?, Composer, Int) -> Unit {

    /** Kind 0's form: the account's login, its loader and the navigator. */
    constructor(login: String, runner: app.nav.TaskRunner<*>, navigator: app.nav.NavigationController) : this(login, runner, navigator, null, 0)

    /** Kind 16's form: the notifications' state, the open and the dismiss taps. */
    constructor(state: Any?, onOpen: Function1<*, *>, onDismiss: Function1<*, *>, kind: Int) : this(state, onOpen, onDismiss, null, kind)

    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composed(composer, changed) {
        val navigator = third as app.nav.NavigationController
        if (kind == 0) {
            app.ui4.ProfileComposables.SearchBar { navigator.pushScreen(app.nav.Search()) }
            return@composed
        }
        for (favorite in (first as com.pelbevex.data.HomeLayout).favorites) {
            app.ui3.AvatarImage.MenuItem(R.drawable.oc_repo, favorite.fullName) { navigator.navigateToRepo(favorite.owner, favorite.name) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, item: Any?, composer: Composer, changed: Int) = composed(composer, changed) {
        val notification = item as Notification
        val colors = LocalAppColors.current
        Row(
            Modifier.fillMaxWidth().clickable { (second as (Any?) -> Any?)(notification) }.padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(notification.repository.fullName, color = colors.textSecondary, fontSize = 12.sp)
                Text(
                    notification.subject.title, color = colors.textPrimary, fontSize = 14.sp,
                    fontWeight = if (notification.unread) FontWeight.SemiBold else null,
                )
            }
            IssueUiUtils.IconButton(R.drawable.oc_check, { (third as (Any?) -> Any?)(notification) }, contentDescription = Strings.localize("完成"))
        }
    }
}
