/*
 * Shows a file's lines in a lazy monospace list, each row led by its 1-based line number in a
 * fixed 36dp column. The composable form does the layout. The JvmStatic form, taking a composer
 * and changed flags, turns a null list into an empty one (so nothing is drawn) and a null modifier
 * into Modifier, then hands off through composed.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.ui3.SyntaxColors
import compiled.composed

/** A file's lines, numbered, in a monospace list (the file viewer, app.ui4.ProjectPageLambda kind 0). */
object CodeView {
    /**
     * [lines] (highlighted or plain) wrapped or scrolled sideways by [wrap]; the line numbers take [theme]'s comment
     * colour when one is given; a tap on a line hands its number to [onLineClick].
     */
    @Composable
    @JvmName("showComposable")
    fun show(lines: List<*>, wrap: Boolean, modifier: Modifier = Modifier, theme: SyntaxColors? = null, onLineClick: ((Any?) -> Unit)? = null) {
        val colors = LocalAppColors.current
        // The theme's comment colour arrives packed as a Long, so it is rebuilt into a Color;
        // without a theme the muted text colour is used.
        val numberColor = theme?.let { Color(it.comment.toULong()) } ?: colors.textMuted
        // When wrap is false the whole column scrolls sideways and each line's text does not
        // soft-wrap, so long lines widen the row instead of breaking.
        LazyColumn(modifier.fillMaxSize().then(if (wrap) Modifier else Modifier.horizontalScroll(rememberScrollState()))) {
            items(lines.size) { index ->
                val line = lines[index]
                // The clickable modifier is added only when a callback exists. The number passed
                // is index + 1, so the first row reports 1, matching the number shown.
                Row(Modifier.then(if (onLineClick != null) Modifier.clickable { onLineClick(index + 1) } else Modifier).padding(horizontal = 8.dp)) {
                    Text("${index + 1}", Modifier.width(36.dp), color = numberColor, fontSize = 12.sp, fontFamily = FontFamily.Monospace)
                    // An AnnotatedString keeps its highlighting spans; any other entry is shown
                    // through toString, so a null entry reads "null".
                    val text = line as? AnnotatedString ?: AnnotatedString(line.toString())
                    Text(text, color = colors.textPrimary, fontSize = 12.sp, fontFamily = FontFamily.Monospace, softWrap = wrap)
                }
            }
        }
    }

    @JvmStatic
    fun show(
        lines: List<*>?, wrap: Boolean, modifier: Modifier?, theme: SyntaxColors?, onLineClick: ((Any?) -> Unit)?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        composed(composer, changed) { show(lines.orEmpty(), wrap, modifier ?: Modifier, theme, onLineClick) }
    }
}
