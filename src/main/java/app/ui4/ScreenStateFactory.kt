package app.ui4

import androidx.compose.material3.SnackbarHostState
import app.nav.BackStackEntry
import com.pelbevex.data.LocalNotifications
import com.pelbevex.data.NotificationStore
import com.pelbevex.data.Session

/**
 * What a screen retains, by [kind]: 6 the upload screen's [UploadTriageState]; 24 the notification
 * screen's [NotificationState], seeded from the signed-in account's local state; 25 its snackbar.
 */
class ScreenStateFactory(private val kind: Int) : (BackStackEntry) -> Any {
    override fun invoke(entry: BackStackEntry): Any = when (kind) {
        6 -> UploadTriageState()
        24 -> NotificationState(Session.login?.let { NotificationStore.read(it) } ?: LocalNotifications())
        else -> SnackbarHostState()
    }
}
