// Stand-in for the invented name style.TextStyleConfig: androidx.glance.text.TextStyle under the callers' spelling.
// new TextStyleConfig(color, fontSize, fontWeight, mask) keeps the constructor's arguments as R8 left them (the
// defaults mask: bit 1 color, 2 fontSize, 4 fontWeight, the others always default); [style] hands them on to the
// real TextStyle (through the s6.d_2 stand-in).
package style

import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

class TextStyleConfig(
    private val color: ColorProvider?,
    /** The font size as the packed TextUnit the compiled callers pass. */
    private val fontSize: Long,
    private val fontWeight: Any?,
    private val mask: Int,
) {
    /** The real glance TextStyle. */
    fun style(): TextStyle = s6.d_2(color, u4.p_2(fontSize), fontWeight as FontWeight?, mask)
}
