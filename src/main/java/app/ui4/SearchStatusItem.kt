package app.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import compiled.composed
import app.theme.LocalAppColors as LocalThemeColors

/**
 * Header row above the code-search results:
 * - 0: always shows the result count, plus a "partial results" hint when
 *   [truncated] is set or the count exceeds 1000.
 * - any other: shows the count only when there are results, and the
 *   "partial results" hint only when there are results and [truncated] is
 *   set or the count exceeds 1000.
 *
 * The count comes from [resultCountSource].
 */
internal class SearchStatusItem(
    private val resultCountSource: MutableIntState,
    private val truncated: MutableState<Boolean>,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * kind is fixed at construction, so each instance always renders the same variant; any value
     * other than 0 gets the compact layout.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composed(composer, changed) {
        when (kind) {
            0 -> CodeSearchStatusItem()
            else -> CompactCodeSearchStatusItem()
        }
    }

    @Composable private fun CodeSearchStatusItem() {
        // The count is read here during composition, so a change in resultCountSource recomposes
        // this row.
        val extra = resultCountSource.intValue
        Text(
            Strings.format("搜索默认分支中的代码 · {0} 个结果", extra),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = LocalThemeColors.current.textMuted, fontSize = 12.sp,
        )
        // Unlike the compact variant, this hint can appear even when the count is 0, as long as
        // truncated is set.
        if (truncated.value || extra > 1000) {
            Text(
                Strings.get("GitHub 返回了部分结果，请添加仓库、路径或语言条件缩小范围"),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                color = LocalThemeColors.current.warning,
                fontSize = 12.sp,
            )
        }
    }

    @Composable private fun CompactCodeSearchStatusItem() {
        val codeSearchLabel = Strings.get("搜索默认分支中的代码")
        val extra = resultCountSource.intValue
        // With no results the label stands alone, without a " · 0" suffix.
        val resultCountText =
            codeSearchLabel + if (extra > 0) Strings.format(" · {0} 个结果", extra) else ""
        Text(
            resultCountText,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = LocalThemeColors.current.textMuted, fontSize = 12.sp,
        )
        // && binds tighter than ||, so this means extra <= 0 || (!truncated && extra <= 1000).
        // With 0 results the hint never shows; 1001 results shows it even when truncated is false.
        if (extra <= 0 || !truncated.value && extra <= 1000) {
            return
        }
        Text(
            Strings.get("GitHub 只返回部分结果，请用 repo:、path: 或 language: 缩小范围"),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            color = LocalThemeColors.current.warning,
            fontSize = 12.sp,
        )
    }
}
