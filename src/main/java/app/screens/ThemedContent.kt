package app.screens

import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.Update
import g2.*

/**
 * Icon slots drawn in the palette's colours, selected by [kind]: 2 the download icon of the update
 * button, 3 the check-again icon, dimmed while an update check runs.
 */
class ThemedContent(
    private val colors: ThemeColors,
    private val kind: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as g2.i0_2
        val changed = p2 as Int
        if (composer.R(changed and 1, (changed and 3) != 2)) {
            when (kind) {
                2 -> IssueUiUtils.IconImage(R.drawable.oc_download, colors.accent, 20, null, null, composer, 0, 24)
                else -> IssueUiUtils.IconImage(R.drawable.oc_sync, if (Update.checking) colors.muted else colors.accent, 20, null,
                        null, composer, 0, 24)
            }
        } else {
            composer.U()
        }
        return Unit
    }
}
