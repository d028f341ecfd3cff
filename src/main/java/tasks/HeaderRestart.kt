package tasks

import androidx.compose.runtime.Composer
import runtime.ComposeSlots.updateChangedFlags
import app.ui4.RepositoryHeader
import com.pelbevex.data.Notification

/** Restart block of [RepositoryHeader]; [kind] tells merged call sites apart. */
class HeaderRestart(
    private val changed: Int,
    private val kind: Int,
    private val list: List<Notification>,
    private val onClick: () -> Unit,
    private val onMarkRead: (() -> Unit)?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        RepositoryHeader(list, onClick, onMarkRead, composer, updateChangedFlags(changed or 1))
}
