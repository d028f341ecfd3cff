package material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.i18n.Strings
import app.ui3.IssueUiUtils
import com.pelbevex.R
import compiled.composed

/** A search field's trailing button that clears it, shown while it holds text; kind 3. */
class SearchTrailing(private val query: MutableState<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composed(composer, changed) {
        if ((query.value as String).isNotEmpty()) {
            IssueUiUtils.IconButton(R.drawable.oc_x, { query.value = "" }, contentDescription = Strings.localize("清除搜索"))
        }
    }
}
