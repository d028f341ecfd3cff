package app.ui4

import androidx.compose.runtime.snapshotFlow
import app.nav.BackStackEntry
import com.pelbevex.data.AppLog
import com.pelbevex.data.LocalNotifications
import com.pelbevex.data.NotificationStore
import com.pelbevex.data.Session
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Keeps [state] saved on the device: from its creation on, each change of the local read, unread,
 * done, seen and ignored sets is written to [NotificationStore] for the account signed in when it
 * is made.
 * [kind] tells merged call sites apart.
 */
class PersistenceHandler(
    private val kind: Int,
    private val container: navigation.AppContainer,
    private val state: NotificationState,
) : (BackStackEntry) -> Any {
    override fun invoke(entry: BackStackEntry): Job {
        // The account whose local state the screen's state was seeded from, as the state is made
        // in the same composition.
        val login = Session.login
        return container.scope.launch {
            if (login == null) return@launch
            snapshotFlow {
                LocalNotifications(
                    state.read.toList(), state.unread.toList(), state.done.toList(), state.known.toList(), state.ignored.toList(),
                )
            }.drop(1).collect { value ->
                runCatching { NotificationStore.save(login, value) }
                    .onFailure { AppLog.warn("notifications", it.message ?: it.toString()) }
            }
        }
    }
}
