package app.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.i18n.Strings
import app.ui3.IssueUiUtils
import com.pelbevex.R
import compiled.composed

/** Kind 6, the trailing clear button of the ref sheet's filter field (GistEditorScreen type 2): it empties [filter]. */
class SearchLambda(private val filter: MutableState<*>, private val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composed(composer as Composer, changed as Int) {
            when (kind) {
                6 -> IssueUiUtils.IconButton(R.drawable.oc_x, { (filter as MutableState<String>).value = "" }, contentDescription = Strings.text("清除"))
            }
        }
        return Unit
    }
}
