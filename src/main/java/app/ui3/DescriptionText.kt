package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import compiled.composed

/**
 * A block of text with its own styling: [text] in [color] at [fontSize] and [fontWeight], at most [maxLines]
 * lines, [lineHeight] apart (TextComposable2 kind 5 draws the first line of a text through it as a 20 sp
 * semi-bold headline; the notification rows draw their subject with it).
 */
object DescriptionText {

    @Composable
    operator fun invoke(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        maxLines: Int = Int.MAX_VALUE,
        lineHeight: TextUnit = TextUnit.Unspecified,
    ) {
        Text(text, modifier, color = color, fontSize = fontSize, fontWeight = fontWeight, maxLines = maxLines, lineHeight = lineHeight)
    }

    /**
     * The compiled form (TextComposable2 kind 5): colours and text units come packed; a set bit of [defaults]
     * (1 modifier, 2 color, 3 fontSize, 4 fontWeight, 5 maxLines, 6 lineHeight) means the default.
     */
    @JvmStatic
    fun headline(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        maxLines: Int,
        lineHeight: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composed(composer, changed) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        DescriptionText(
            text,
            if (given(1) && modifier != null) modifier else Modifier,
            if (given(2)) Color(color.toULong()) else Color.Unspecified,
            if (given(3)) unit(fontSize) else TextUnit.Unspecified,
            if (given(4)) fontWeight else null,
            if (given(5)) maxLines else Int.MAX_VALUE,
            if (given(6)) unit(lineHeight) else TextUnit.Unspecified,
        )
    }

    /** [headline] under the object's own name, its font size unpacked, as the run page's header calls it. */
    @JvmStatic
    operator fun invoke(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontWeight: FontWeight?, maxLines: Int, lineHeight: Long,
        composer: Composer, changed: Int, defaults: Int,
    ) = composed(composer, changed) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        DescriptionText(
            text, if (given(1) && modifier != null) modifier else Modifier, if (given(2)) Color(color.toULong()) else Color.Unspecified,
            if (given(3)) fontSize else TextUnit.Unspecified, if (given(4)) fontWeight else null, if (given(5)) maxLines else Int.MAX_VALUE,
            if (given(6)) unit(lineHeight) else TextUnit.Unspecified,
        )
    }

    /** A packed TextUnit: the value's bits low, the unit type above them (1 = sp); other types are unspecified. */
    private fun unit(packed: Long): TextUnit =
        if (packed and 0xFF00000000L == 0x100000000L) Float.fromBits((packed and 0xFFFFFFFFL).toInt()).sp else TextUnit.Unspecified
}
