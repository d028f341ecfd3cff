package app.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.nav.NavigationController
import app.ui3.CodeResultRow
import com.pelbevex.data.CodeSearchHit

/**
 * The item content of the repository code search list (SearchScreens.showCodeSearch), in compiled
 * form: kind 0 shows one hit, which opens the file when tapped.
 */
class CodeSearchContent(
    private val navController: NavigationController,
    private val kind: Int,
) : (LazyItemScope, Any?, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, item: Any?, composer: Composer, changed: Int) {
        compiled.composed(composer, changed) {
            CodeResultRow(item as CodeSearchHit, navController)
        }
    }
}
