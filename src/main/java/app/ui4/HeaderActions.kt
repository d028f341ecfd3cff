package app.ui4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.nav.NavigationController
import app.nav.OrgDiagnosticsScreen
import app.ui3.IssueUiUtils
import com.pelbevex.R
import compiled.composed

/**
 * Trailing actions of section headers, merged into one class; [kind] picks the actions. 11: the
 * organizations header's button that opens the organization access diagnostics.
 */
class HeaderActions(
    @JvmField val navigation: NavigationController,
    @JvmField val kind: Int,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composed(composer, changed) {
        when (kind) {
            11 -> IssueUiUtils.IconButton(R.drawable.oc_info, { navigation.navigateTo(OrgDiagnosticsScreen) })
            else -> throw IllegalArgumentException("no header actions of kind $kind")
        }
    }
}
