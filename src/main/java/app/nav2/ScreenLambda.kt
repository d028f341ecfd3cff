package app.nav2

import androidx.compose.runtime.Composer
import com.pelbevex.R
import com.pelbevex.data.Notification
import androidx.compose.runtime.currentComposer
import compiled.composed

/**
 * Composable bodies over up to four captures, [kind] picks which: as lazy items of the home list
 * (HomeScreenContent), kind 0 its head, the search bar opening Search, and kind 13 the favourite repositories of
 * the home's layout, each opening; kind 16 (the function below) a row of the done list.
 */
class ScreenLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {

    /** Kind 0's form: the account's login, its loader and the navigator. */
    constructor(login: String, runner: app.nav.TaskRunner<*>, navigator: app.nav.NavigationController) : this(login, runner, navigator, null, 0)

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
}

/**
 * Kind 16, in the form ContentBuilder kind 11 builds it (the notifications' state, the open and the dismiss taps): a
 * row of the done list, NotificationItem with its pending-sync mark; a tap opens it, its 撤销 takes it off the list.
 * A lambda of the row's one arity, which the composable lambda that runs it checks (a class of two would fail).
 */
@Suppress("UNCHECKED_CAST")
fun ScreenLambda(state: Any?, onOpen: Function1<*, *>, onDismiss: Function1<*, *>, kind: Int): (Any?, Any?, Composer, Int) -> Unit =
    { _, item, composer, changed ->
        composed(composer, changed) {
            val notification = item as Notification
            app.ui4.NotificationItem(
                notification, (state as app.ui4.NotificationState).pendingSnapshots.containsKey(notification.id),
                { (onOpen as (Any?) -> Any?)(notification) }, { (onDismiss as (Any?) -> Any?)(notification) }, currentComposer, 0,
            )
        }
    }
