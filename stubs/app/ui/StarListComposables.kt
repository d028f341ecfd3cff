// Stand-in for the invented name app.ui.StarListComposables: statics of androidx.compose.material3.TextKt (the
// String and AnnotatedString Text overloads R8 left as c2.ua_2.b and c2.ua_2.c), each handing on to the real one through stubs/c2/ua_2.kt.
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object StarListComposables {
    /** material3 Text(String, ...) in compiled form as LongLineListItem calls it: the same arguments and masks as c2.ua_2.b. */
    @JvmStatic
    fun text(
        text: String?, modifier: Modifier?, color: Any?, fontSize: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Any?, textDecoration: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = c2.ua_2.b(
        text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, default,
    )

    /** material3 Text(AnnotatedString, ...) in compiled form: the same arguments and masks as c2.ua_2.c. */
    @JvmStatic
    fun styledText(
        text: androidx.compose.ui.text.AnnotatedString?, modifier: Modifier?, color: Any?, fontSize: Any?, font: Any?,
        letterSpacing: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<String, androidx.compose.foundation.text.InlineTextContent>?,
        onTextLayout: Function1<androidx.compose.ui.text.TextLayoutResult, Unit>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = c2.ua_2.c(
        text, modifier, color, fontSize, font, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines,
        inlineContent, onTextLayout, style, composer, changed, changed1, default,
    )

    /** material3 Text(String, ...) in compiled form: the same arguments and masks as c2.ua_2.b. */
    @JvmStatic
    fun drawText(
        text: String?, modifier: Modifier?, color: Any?, fontSize: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Any?, textDecoration: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = c2.ua_2.b(
        text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, default,
    )

    /** The same Text call under the name app/ui/RepoPanelLambda.java uses. */
    @JvmStatic
    fun showText(
        text: String?, modifier: Modifier?, color: Any?, fontSize: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Any?, textDecoration: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = c2.ua_2.b(
        text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, changed1, default,
    )
}
