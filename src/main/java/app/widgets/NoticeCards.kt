/*
 * Draws a titled notice inside IssueUiUtils.SectionContainer, with the title and message styled
 * from LocalAppColors and an optional retry button below them. The second overload takes the
 * compiled calling form, resolves its defaults bits into plain arguments and composes the first.
 */
package app.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.LocalAppColors
import app.ui3.IssueUiUtils

/** A notice in a card: its title, the text below it, and a retry action when one is asked for. */
object NoticeCards {
    @Composable
    @JvmName("NoticeCardComposable")
    fun NoticeCard(title: String, message: String, showAction: Boolean = false, onAction: (() -> Any?)? = null) {
        val colors = LocalAppColors.current
        IssueUiUtils.SectionContainer(Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) {
            Text(
                title,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp),
                color = colors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                message,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 12.dp),
                color = colors.textSecondary,
                fontSize = 13.sp,
            )
            // The retry button appears only when showAction is true and onAction is given; either
            // one alone draws nothing below the message.
            if (showAction && onAction != null) {
                IssueUiUtils.TextButton(Strings.localized("重试"), onClick = onAction)
            }
        }
    }

    /** In compiled form; a set bit 2 or 3 of [defaults] leaves [showAction] or [onAction] at its default. */
    @JvmStatic
    fun NoticeCard(title: String, message: String, showAction: Boolean, onAction: Function0<*>?, composer: Composer, changed: Int, defaults: Int) {
        // Mask 4 is bit 2 and mask 8 is bit 3: with defaults 4, showAction is forced false
        // whatever was passed, and with defaults 12 both parameters fall back to their defaults.
        val show = if (defaults and 4 != 0) false else showAction
        // A null onAction stays null; otherwise it is wrapped so that its result comes back as
        // Any?.
        val action: (() -> Any?)? = if (defaults and 8 != 0 || onAction == null) null else { { onAction.invoke() } }
        compiled.composed(composer, changed) { NoticeCard(title, message, show, action) }
    }
}
