package app.layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nav.PagedSource
import app.theme.ThemeColors
import com.pelbevex.data.Branch
import com.pelbevex.data.Tag

/**
 * Kind 4, the list of the ref sheet (GistEditorScreen type 2): a row per branch or tag of [refs], the current ref
 * ([current]) in the accent colour; a tap hands the ref's name to [onSelect].
 */
class ContentLambda(
    private val refs: List<*>,
    private val source: PagedSource<*>,
    private val current: String?,
    private val onSelect: Function1<*, *>,
    private val colors: ThemeColors,
    private val tab: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?) {
        val list = scope as LazyListScope
        list.items(refs) { ref ->
            val name = when (ref) {
                is Branch -> ref.name
                is Tag -> ref.name
                else -> ref.toString()
            }
            Row(Modifier.fillMaxWidth().clickable { (onSelect as (String) -> Any?)(name) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                Text(name, color = if (name == current) colors.accent else colors.textPrimary, fontSize = 14.sp)
            }
        }
    }
}
