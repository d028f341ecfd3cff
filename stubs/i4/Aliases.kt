// Stand-in for R8's package i4 (androidx.compose.ui.text) in Kotlin: its minified types as typealiases of the real
// ones, and their minified members as extensions handing on to the real members.
package i4

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

typealias o0_2 = TextStyle
typealias g_2 = AnnotatedString
typealias k0_2 = TextLayoutResult
typealias j0_2 = TextLayoutInput
typealias f0_2 = SpanStyle
typealias o_2 = MultiParagraph
typealias n_2 = LinkAnnotation
typealias e_2 = AnnotatedString.Range<Any?>

/** AnnotatedString.Range(item, start, end) as R8 left its arguments: start, end, item. */
fun e_2(start: Int, end: Int, item: Any?): AnnotatedString.Range<Any?> = AnnotatedString.Range(item, start, end)

/** AnnotatedString.Range.item */
val AnnotatedString.Range<*>.a: Any? get() = item

/** AnnotatedString.Range.start */
val AnnotatedString.Range<*>.b: Int get() = start

/** AnnotatedString.Range.end */
val AnnotatedString.Range<*>.c: Int get() = end

/** LinkAnnotation.styles */
fun LinkAnnotation.a(): androidx.compose.ui.text.TextLinkStyles? = styles

/** TextLinkStyles.style */
val androidx.compose.ui.text.TextLinkStyles.a: SpanStyle? get() = style

/** TextLinkStyles.focusedStyle */
val androidx.compose.ui.text.TextLinkStyles.b: SpanStyle? get() = focusedStyle

/** TextLinkStyles.hoveredStyle */
val androidx.compose.ui.text.TextLinkStyles.c: SpanStyle? get() = hoveredStyle

/** TextLinkStyles.pressedStyle */
val androidx.compose.ui.text.TextLinkStyles.d: SpanStyle? get() = pressedStyle

/** SpanStyle(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
 *  baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow) in R8's $default form:
 *  a set [mask] bit (bit n for the n-th argument) means the real default; colours and units come packed. */
fun f0_2(
    color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?,
    fontStyle: androidx.compose.ui.text.font.FontStyle?, fontSynthesis: androidx.compose.ui.text.font.FontSynthesis?,
    fontFamily: androidx.compose.ui.text.font.FontFamily?, fontFeatureSettings: String?, letterSpacing: Long,
    baselineShift: androidx.compose.ui.text.style.BaselineShift?,
    textGeometricTransform: androidx.compose.ui.text.style.TextGeometricTransform?,
    localeList: androidx.compose.ui.text.intl.LocaleList?, background: Long,
    textDecoration: androidx.compose.ui.text.style.TextDecoration?, shadow: androidx.compose.ui.graphics.Shadow?,
    mask: Int,
): SpanStyle {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    fun unit(packed: Long): androidx.compose.ui.unit.TextUnit {
        val v = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> androidx.compose.ui.unit.TextUnit(v, androidx.compose.ui.unit.TextUnitType.Sp)
            0x200000000L -> androidx.compose.ui.unit.TextUnit(v, androidx.compose.ui.unit.TextUnitType.Em)
            else -> androidx.compose.ui.unit.TextUnit.Unspecified
        }
    }
    return SpanStyle(
        color = if (given(0)) androidx.compose.ui.graphics.Color(color.toULong()) else androidx.compose.ui.graphics.Color.Unspecified,
        fontSize = if (given(1)) unit(fontSize) else androidx.compose.ui.unit.TextUnit.Unspecified,
        fontWeight = if (given(2)) fontWeight else null,
        fontStyle = if (given(3)) fontStyle else null,
        fontSynthesis = if (given(4)) fontSynthesis else null,
        fontFamily = if (given(5)) fontFamily else null,
        fontFeatureSettings = if (given(6)) fontFeatureSettings else null,
        letterSpacing = if (given(7)) unit(letterSpacing) else androidx.compose.ui.unit.TextUnit.Unspecified,
        baselineShift = if (given(8)) baselineShift else null,
        textGeometricTransform = if (given(9)) textGeometricTransform else null,
        localeList = if (given(10)) localeList else null,
        background = if (given(11)) androidx.compose.ui.graphics.Color(background.toULong()) else androidx.compose.ui.graphics.Color.Unspecified,
        textDecoration = if (given(12)) textDecoration else null,
        shadow = if (given(13)) shadow else null,
    )
}

/** AnnotatedString.text */
val AnnotatedString.S: String get() = text
