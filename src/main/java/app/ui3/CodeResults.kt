package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.NavigationController
import app.theme.LocalAppColors
import app.ui4.CodeSearchHitCallback
import com.pelbevex.data.CodeSearchHit

/**
 * The line above code search results: how many hits GitHub counted, and a note when it says the
 * search timed out before it saw every file ([incomplete]).
 */
@Composable
fun CodeResultHeader(totalCount: Int, incomplete: Boolean) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(
            Strings.format("共 {0} 个结果", IssueUiUtils.formatCount(totalCount)),
            color = colors.textSecondary,
            fontSize = 12.sp,
        )
        if (incomplete) {
            Text(Strings.localized("结果可能不完整"), color = colors.note, fontSize = 12.sp)
        }
    }
}

/**
 * One code search hit: the file's path, its repository and the first text match; a tap opens the
 * hit (CodeSearchHitCallback: the file at the repository's default branch).
 */
@Composable
fun CodeResultRow(item: CodeSearchHit, navigator: NavigationController) {
    val colors = LocalAppColors.current
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { CodeSearchHitCallback(item, navigator, 0).invoke() }
            .padding(horizontal = 16.dp, vertical = 10.dp),
    ) {
        Text(item.path, color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        Text(item.repository.fullName, color = colors.textSecondary, fontSize = 12.sp)
        val fragment = item.textMatches.firstOrNull()?.fragment
        if (!fragment.isNullOrBlank()) {
            Text(
                fragment.trim(),
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(6.dp))
                    .background(colors.surface)
                    .padding(8.dp),
                color = colors.textPrimary,
                fontSize = 12.sp,
                fontFamily = FontFamily.Monospace,
                maxLines = 6,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
