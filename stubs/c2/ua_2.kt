// Stand-in for R8's name c2.ua_2: statics of androidx.compose.material3.TextKt (Text, the 1.4 overloads with
// autoSize; ProvideTextStyle), each handing on to the real one. R8 dropped the constant arguments (autoSize,
// fontStyle, textAlign, onTextLayout); the default mask keeps the real parameter positions.
package c2

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import compiled.composed

object ua_2 {
    private fun given(mask: Int, bit: Int) = mask and (1 shl bit) == 0

    /** A colour given as the real Color or as its packed value. */
    private fun color(mask: Int, bit: Int, v: Any?) =
        if (!given(mask, bit) || v == null) Color.Unspecified else if (v is Color) v else Color((v as Number).toLong().toULong())

    /** A TextUnit given as the real type or packed (value bits low, unit type 1 = sp, 2 = em above them). */
    private fun unit(mask: Int, bit: Int, value: Any?): TextUnit {
        if (!given(mask, bit) || value == null) return TextUnit.Unspecified
        if (value is TextUnit) return value
        val packed = (value as Number).toLong()
        val v = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> v.sp
            0x200000000L -> v.em
            else -> TextUnit.Unspecified
        }
    }

    private fun overflow(mask: Int, bit: Int, v: Int) = if (!given(mask, bit)) TextOverflow.Clip else when (v) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }

    /** material3 Text(String, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration,
     *  lineHeight, overflow, softWrap, maxLines, minLines, style); [default] is the real 18-parameter mask. Colours and
     *  text units come as the real types or as their packed longs. */
    @JvmStatic
    fun b(
        text: String?, modifier: Modifier?, color: Any?, fontSize: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Any?, textDecoration: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composed(composer, changed) {
        val d = default
        Text(
            text = text ?: "",
            modifier = if (given(d, 1) && modifier != null) modifier else Modifier,
            color = color(d, 2, color),
            fontSize = unit(d, 4, fontSize),
            fontWeight = if (given(d, 6)) fontWeight else null,
            fontFamily = if (given(d, 7)) fontFamily else null,
            letterSpacing = unit(d, 8, letterSpacing),
            textDecoration = textDecoration as? TextDecoration,
            textAlign = textDecoration as? TextAlign,
            lineHeight = unit(d, 11, lineHeight),
            overflow = overflow(d, 12, overflow),
            softWrap = if (given(d, 13)) softWrap else true,
            maxLines = if (given(d, 14)) maxLines else Int.MAX_VALUE,
            minLines = if (given(d, 15)) minLines else 1,
            style = if (given(d, 17) && style != null) style else LocalTextStyle.current,
            autoSize = null,
        )
    }

    /** material3 Text(AnnotatedString, ...): the fifth argument is the fontWeight or fontFamily R8 kept. */
    @JvmStatic
    fun c(
        text: AnnotatedString?, modifier: Modifier?, color: Any?, fontSize: Any?, font: Any?, letterSpacing: Any?,
        lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<String, androidx.compose.foundation.text.InlineTextContent>?,
        onTextLayout: Function1<androidx.compose.ui.text.TextLayoutResult, Unit>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composed(composer, changed) {
        val d = default
        Text(
            text = text ?: AnnotatedString(""),
            modifier = if (given(d, 1) && modifier != null) modifier else Modifier,
            color = color(d, 2, color),
            autoSize = null,
            fontSize = unit(d, 4, fontSize),
            fontWeight = font as? FontWeight,
            fontFamily = font as? FontFamily,
            letterSpacing = unit(d, 8, letterSpacing),
            lineHeight = unit(d, 11, lineHeight),
            overflow = overflow(d, 12, overflow),
            softWrap = if (given(d, 13)) softWrap else true,
            maxLines = if (given(d, 14) && maxLines > 0) maxLines else Int.MAX_VALUE,
            minLines = if (given(d, 15) && minLines > 0) minLines else 1,
            inlineContent = inlineContent ?: mapOf(),
            onTextLayout = onTextLayout ?: {},
            style = if (style != null) style else LocalTextStyle.current,
        )
    }

    /** material3 ProvideTextStyle(value, content). */
    @JvmStatic
    fun a(value: TextStyle, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        composed(composer, changed) {
            @Suppress("UNCHECKED_CAST")
            ProvideTextStyle(value) { (content as (Composer, Int) -> Any?)(currentComposer, 0) }
        }
}
