package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.AppActions
import app.i18n.Strings
import compiled.composed

/** The foot of the home's event section (app.ui.LazyColumnContent's last kind, kind 29): the feed on GitHub. */
class ActionsFooter(private val actions: AppActions, private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composed(composer, changed) {
        Box(Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
            IssueUiUtils.TextButton(Strings.localize("在 GitHub 上查看更多动态")) { actions.openOnGitHub("") }
        }
    }
}
