package app.ui3

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.i18n.Strings
import app.theme.AppTheme
import app.theme.LocalAppColors
import compiled.composed

/** Markdown and HTML helpers of the comment and readme views. */
object MarkdownRenderer {

    /** A README heading's element whole, the first id in it (its own or its anchor's) in group 1 (app.starlist.Transformer kind 25). */
    @JvmField
    val dataAttributePattern = Regex("(?s).*?\\bid=\"([^\"]+)\".*")

    /** An HTML tag. */
    @JvmField
    val tagPattern = Regex("<[^>]+>")

    /** A run of white space, which a heading's title reads as one space. */
    @JvmField
    val syntheticSpacePattern = Regex("\\s+")

    /** [text] made safe to stand as HTML text: `&`, `<`, `>`, `"` and `'` become entities. */
    @JvmStatic
    fun escapeHtml(text: String): String {
        val out = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '&' -> out.append("&amp;")
                '<' -> out.append("&lt;")
                '>' -> out.append("&gt;")
                '"' -> out.append("&quot;")
                '\'' -> out.append("&#39;")
                else -> out.append(c)
            }
        }
        return out.toString()
    }

    /**
     * A code block opened in a dialog (SwitchableContentLambda kind 0): [code] in the monospace face, selectable and
     * scrollable both ways, with a close button; [onDismiss] closes it.
     */
    @JvmStatic
    fun showCodeViewDialog(code: String, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        composed(composer, changed) {
            val colors = LocalAppColors.current
            AlertDialog(
                onDismissRequest = { onDismiss() },
                confirmButton = { IssueUiUtils.TextButton(Strings.localize("关闭")) { onDismiss() } },
                text = {
                    SelectionContainer {
                        Text(
                            code,
                            Modifier.verticalScroll(rememberScrollState()).horizontalScroll(rememberScrollState()),
                            color = colors.textPrimary,
                            softWrap = false,
                            style = AppTheme.codeStyle,
                        )
                    }
                },
                containerColor = colors.background,
            )
        }

    /** A toolbar's text button: the diagram page's zoom in, reset and zoom out (GistScreenLambda variant 0). */
    @JvmStatic
    fun ActionButton(label: String, onClick: Function0<*>, composer: Composer, changed: Int) =
        composed(composer, changed) { IssueUiUtils.TextButton(label) { onClick() } }

    /**
     * app.ui.RepoPanelLambda kind 3 (a restart): two texts, a flag and a tap. No code of the app builds that kind, so
     * what it draws is not known; it composes nothing.
     */
    @JvmStatic
    fun showReviewBody(first: String?, second: String?, flag: Boolean, onClick: Function0<*>?, composer: Composer, changed: Int) =
        composed(composer, changed) {}
}
