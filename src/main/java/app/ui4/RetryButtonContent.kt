/*
 * Picks a button label from kind and isLoading: kind 0 shows a load/retry pair, and any other kind
 * shows a retry/refetch-statistics pair.
 */
package app.ui4

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.Strings

class RetryButtonContent(
    // Selects which label set is shown
    val kind: Int,
    val isLoading: Boolean,
) {
    @Composable
    fun show() {
        when (kind) {
            0 -> Text(Strings.text(if (isLoading) "正在加载…" else "重试"))
            else -> Text(Strings.text(if (isLoading) "正在重试…" else "重新获取统计"))
        }
    }
}
