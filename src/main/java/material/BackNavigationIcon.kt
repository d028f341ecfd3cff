package material

import androidx.compose.runtime.Composer
import app.nav.NavigationController
import app.ui3.IssueUiUtils
import com.pelbevex.R
import compiled.composed

/** A top bar's back arrow (kind 0's new branch form): asks [onBack] first while [confirm] holds, else goes back on [navigator]. */
class BackNavigationIcon(private val confirm: Boolean, private val onBack: Function0<*>, private val navigator: NavigationController) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composed(composer, changed) {
        IssueUiUtils.IconButton(R.drawable.oc_arrow_left, { if (confirm) onBack() else navigator.back() })
    }
}
