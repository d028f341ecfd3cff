package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.ui3.Pill
import com.pelbevex.data.PullCiState
import com.pelbevex.data.PullReviewState
import com.pelbevex.data.PullStatus
import compiled.composed

/**
 * A pull request row's review decision and CI state (PullRequestStatuses), a tag each in the colour of
 * its outcome; a state of NONE shows no tag.
 */
@Composable
fun PullStatus.resolveDimension() {
    val warning = LocalAppColors.current.warning
    val review = when (review) {
        PullReviewState.APPROVED -> "已批准" to AppTheme.success
        PullReviewState.CHANGES_REQUESTED -> "请求修改" to AppTheme.error
        PullReviewState.REVIEW_REQUIRED -> "需要评审" to warning
        PullReviewState.NONE -> null
    }
    val checks = when (ci) {
        PullCiState.SUCCESS -> "检查通过" to AppTheme.success
        PullCiState.FAILURE -> "检查失败" to AppTheme.error
        PullCiState.PENDING -> "检查中" to warning
        PullCiState.NONE -> null
    }
    Row(Modifier.padding(top = 4.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        listOfNotNull(review, checks).forEach { (text, color) -> Pill(Strings.localize(text), color) }
    }
}

/** Plain text labels of the list rows. */
object Labels {
    /**
     * [text] in [color] and [fontSize], at most [maxLines] lines, cut with an ellipsis, in compiled form. A set
     * default bit leaves that parameter at its default: bit 4 [fontWeight] (none), bit 6 [lineHeight] (unspecified;
     * otherwise a packed TextUnit: value bits low, unit 1 = sp, 2 = em above them).
     */
    @JvmStatic
    fun label(
        text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, maxLines: Int,
        lineHeight: Long, composer: Composer, changed: Int, defaults: Int,
    ) = composed(composer, changed) {
        Text(
            text,
            modifier = modifier ?: Modifier,
            color = color,
            fontSize = fontSize,
            fontWeight = if (defaults and 16 != 0) null else fontWeight,
            lineHeight = if (defaults and 64 != 0) TextUnit.Unspecified else unpack(lineHeight),
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
        )
    }

    private fun unpack(packed: Long): TextUnit {
        val v = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> v.sp
            0x200000000L -> v.em
            else -> TextUnit.Unspecified
        }
    }
}
