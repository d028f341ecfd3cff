package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.ui3.AvatarImage
import app.ui3.FormControls
import app.ui3.HtmlText
import app.ui3.IssueUiUtils
import app.ui3.MenuAction
import com.pelbevex.data.User

/**
 * One comment as a card (a gist comment, an issue's or pull request's body and comments): the author's avatar and
 * login, when it was written, an optional [badge] (the author's role), the ⋮ menu of [actions] when there are any,
 * then the rendered [bodyHtml] and the [footer]. Links in the body resolve against [base]: a full address as it is,
 * else a repository's owner/name on github.com. [background] and [border] replace the card colours when given.
 */
@Composable
fun CommentCard(
    user: User?,
    createdAt: String?,
    badge: String?,
    bodyHtml: String?,
    base: String,
    actions: List<MenuAction>,
    modifier: Modifier = Modifier,
    background: Color = Color.Unspecified,
    border: Color = Color.Unspecified,
    footer: (@Composable () -> Unit)? = null,
) {
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(8.dp)
    Column(
        modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp).clip(shape)
            .background(if (background == Color.Unspecified) colors.cardBackground else background)
            .border(1.dp, if (border == Color.Unspecified) colors.cardBorder else border, shape),
    ) {
        Row(Modifier.fillMaxWidth().padding(start = 12.dp, top = 4.dp, bottom = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            AvatarImage.Avatar(user?.avatarUrl, 24.dp, isOrganization = user?.type == "Organization")
            Spacer(Modifier.width(8.dp))
            Text(
                user?.login ?: "ghost", color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold,
                maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f, fill = false),
            )
            Spacer(Modifier.width(6.dp))
            Text(IssueUiUtils.relativeTime(createdAt), color = colors.textSecondary, fontSize = 12.sp, maxLines = 1)
            if (badge != null) {
                Spacer(Modifier.width(6.dp))
                Text(
                    badge, color = colors.textSecondary, fontSize = 11.sp, maxLines = 1,
                    modifier = Modifier.border(1.dp, colors.cardBorder, RoundedCornerShape(8.dp)).padding(horizontal = 6.dp),
                )
            }
            Spacer(Modifier.weight(1f))
            if (actions.isNotEmpty()) FormControls.showOverflowMenu(actions) else Spacer(Modifier.width(12.dp))
        }
        if (!bodyHtml.isNullOrBlank()) {
            val linkBase = if (base.startsWith("http")) base else "https://github.com/$base/"
            HtmlText(bodyHtml, Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp, bottom = 12.dp), linkBase)
        }
        footer?.invoke()
    }
}

/** [CommentCard] in compiled form, as DiscussionScreenLambda (the discussion's own card) calls it. */
object CommentCard {
    /**
     * [background] and [border] are packed colours, left to the card's own when their default bits (7 and 8 of
     * [defaults]) are set; [slot] is a slot the callers leave out; [footer] is called as (composer, changed).
     */
    @JvmStatic
    fun render(
        user: User?, createdAt: String?, badge: String?, bodyHtml: String?, base: String, actions: List<MenuAction>,
        modifier: Modifier?, background: Long, border: Long, slot: Any?, footer: Function2<Composer, Int, Any?>?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compiled.composed(composer, changed) {
        CommentCard(
            user, createdAt, badge, bodyHtml, base, actions, modifier ?: Modifier,
            if (defaults and 128 != 0) Color.Unspecified else Color(background.toULong()),
            if (defaults and 256 != 0) Color.Unspecified else Color(border.toULong()),
            footer?.let { { it(androidx.compose.runtime.currentComposer, 0) } },
        )
    }
}
