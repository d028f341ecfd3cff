package ui

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** A title line that shows its `code` spans in a monospace face (GitHub titles use them). */
object RichText {
    /** The text with each backtick-delimited span set in monospace and the backticks dropped. */
    @JvmStatic
    fun annotate(text: String): AnnotatedString = buildAnnotatedString {
        val parts = text.split('`')
        // An odd part count means every backtick is paired; otherwise the text is shown as it is.
        if (parts.size % 2 == 0) {
            append(text)
            return@buildAnnotatedString
        }
        parts.forEachIndexed { i, part ->
            if (i % 2 == 1) withStyle(SpanStyle(fontFamily = FontFamily.Monospace)) { append(part) } else append(part)
        }
    }

    private fun unit(packed: Long): TextUnit = when ((packed ushr 32) and 0xFFL) {
        1L -> TextUnit(Float.fromBits((packed and 0xFFFFFFFFL).toInt()), TextUnitType.Sp)
        2L -> TextUnit(Float.fromBits((packed and 0xFFFFFFFFL).toInt()), TextUnitType.Em)
        else -> TextUnit.Unspecified
    }

    /** Compiled form: a set bit of [defaults] (4 color, 16 fontWeight) means that parameter takes its default. */
    @JvmStatic
    fun render(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, maxLines: Int, lineHeight: Long,
        composer: Composer, changed: Int, defaults: Int,
    ) = compiled.composed(composer, changed) {
        Text(
            annotate(text),
            modifier = modifier ?: Modifier,
            color = if (defaults and 4 != 0) Color.Unspecified else color,
            fontSize = unit(fontSize),
            fontWeight = if (defaults and 16 != 0) null else fontWeight,
            lineHeight = unit(lineHeight),
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            overflow = TextOverflow.Ellipsis,
            inlineContent = emptyMap<String, InlineTextContent>(),
        )
    }
}
