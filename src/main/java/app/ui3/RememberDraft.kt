package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.pelbevex.data.DraftController
import com.pelbevex.data.DraftStore
import com.pelbevex.data.Session

/**
 * The draft kept under [key] for the signed-in account; a pending save is written out when the
 * editor leaves the composition.
 */
@Composable
fun rememberDraft(key: String): DraftController {
    val context = LocalContext.current.applicationContext
    val login = Session.login
    val draft = remember(key, login) { DraftController(DraftStore(context), login, key) }
    DisposableEffect(draft) { onDispose { draft.flush() } }
    return draft
}
