package app.ui4

import androidx.compose.material3.SnackbarHostState
import app.nav.BackStackEntry
import com.pelbevex.data.LocalNotifications
import com.pelbevex.data.NotificationStore
import com.pelbevex.data.Session

/**
 * What the notification screen retains, by [kind]: 24 its [NotificationState], seeded from the
 * signed-in account's local state; 25 its snackbar.
 */
class ScreenStateFactory(private val kind: Int) : (BackStackEntry) -> Any {
    override fun invoke(entry: BackStackEntry): Any = when (kind) {
        24 -> NotificationState(Session.login?.let { NotificationStore.read(it) } ?: LocalNotifications())
        else -> SnackbarHostState()
    }
}
