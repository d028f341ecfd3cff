package a2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import app.ui4.DiscussionPaginator
import app.ui4.ProfileComposables
import com.pelbevex.data.Discussion
import com.pelbevex.data.DiscussionComment

/**
 * Lazy items of the discussion page (app.ui4.DiscussionContent mode 0) that R8 merged into one class, [kind] picks
 * which: 21 the discussion's title over its number and category, 22 the heading of the chosen answer, 23 the
 * heading of the comments with the total the comments' pager reported.
 */
class o1_2(private val kind: Int, private val first: Any?, private val second: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        compiled.composed(p2 as androidx.compose.runtime.Composer, p3 as Int) { Content() }
        return Unit
    }

    @Composable
    private fun Content() {
        when (kind) {
            21 -> {
                val discussion = first as Discussion
                val colors = second as ThemeColors
                Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Text(discussion.title, color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                    ProfileComposables.drawDiscussionMeta(discussion, "#${discussion.number} · ${discussion.category.name}")
                }
            }
            22 -> IssueUiUtils.SectionHeader(Strings.format("已选为答案 · @{0}", (second as DiscussionComment).author?.login ?: "ghost"))
            else -> IssueUiUtils.SectionHeader(Strings.format("{0} 条评论", (first as DiscussionPaginator).commentCounter.intValue))
        }
    }
}
