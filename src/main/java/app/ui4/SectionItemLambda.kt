package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.LocalAppColors
import compiled.composed

/**
 * The rows under a gist file's header in app.ui4.CommentsListContent (kind 0): the file's line at the list's index
 * of [items], in the code face on the header's card colour.
 */
class SectionItemLambda(private val items: List<*>, private val kind: Int) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composed(composer, changed) {
        val colors = LocalAppColors.current
        Text(
            items[index].toString(), Modifier.fillMaxWidth().background(colors.cardBackground).padding(horizontal = 12.dp),
            style = AppTheme.codeStyle.copy(color = colors.textPrimary, fontSize = 13.sp),
        )
    }
}
