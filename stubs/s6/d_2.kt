// Stand-in for R8's name s6.d_2: androidx.glance.text.TextStyle; s6.d_2(color, fontSize, fontWeight, mask) is
// its constructor with the defaults mask (bit 1 color, 2 fontSize, 4 fontWeight; the others always default).
package s6

import androidx.compose.ui.unit.TextUnit
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

object d_2 {
    operator fun invoke(color: ColorProvider?, fontSize: TextUnit?, fontWeight: FontWeight?, mask: Int): TextStyle {
        val base = TextStyle()
        return TextStyle(
            color = if (mask and 1 != 0 || color == null) base.color else color,
            fontSize = if (mask and 2 != 0) null else fontSize,
            fontWeight = if (mask and 4 != 0) null else fontWeight,
        )
    }
}
