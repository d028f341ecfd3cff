package app.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.i18n.Strings

class StatusTextItem(
    val fromDate: String?,
    val toDate: String?,
    // Selects which content is shown
    val kind: Int,
) {
    @Composable
    fun show() {
        when (kind) {
            0 -> {
                // A missing bound shows the unbounded label instead of a date.
                val start = if (fromDate != null) uc.m_2.l0(10, fromDate) else Strings.text("不限")
                val end = if (toDate != null) uc.m_2.l0(10, toDate) else Strings.text("不限")
                Text(
                    Strings.format("{0} 至 {1} · 按提交时间精确筛选（UTC）", start, end),
                    modifier = Modifier.padding(16.dp),
                    color = LocalAppColors.current.secondaryText,
                    fontSize = 12.sp,
                )
            }
            // Kinds 1 and other values delegate the same range to other renderers.
            1 -> DateRangeSummary(fromDate, toDate)
            else -> DateRangeDetails(fromDate, toDate)
        }
    }
}
