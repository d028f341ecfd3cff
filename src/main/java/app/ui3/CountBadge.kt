/*
 * Draws an optional leading icon followed by a label at 14sp medium weight. When count is null
 * only the label appears; otherwise the icon comes first, then a spacer 6 wide, then the label.
 */
package app.ui3

import layout.*
import app.theme.ThemeColors
import app.theme.Dimens
import app.ui.ContentCard
import app.ui.ContentColors
import androidx.compose.ui.graphics.Color as ColorValue
import text.TextWeight
import androidx.compose.runtime.Composer
import compiled.composed

class CountBadge(
    private val count: Int?,
    private val color: ColorValue?,
    private val colorEnabled: Boolean,
    private val filled: Boolean,
    private val outlined: Boolean,
    private val colors: ThemeColors,
    private val text: String,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composed(composer as Composer, changed as Int) {
        if (count != null) {
            UiParts.icon(
                count,
                run {
                    // Precedence: a set colour wins when colorEnabled; otherwise muted if
                    // colorEnabled and neither filled nor outlined; else the ambient content
                    // colour. E.g. colorEnabled true, color null, filled and outlined false gives
                    // muted; colorEnabled false ignores color.
                    val colorValue = (if (colorEnabled) color else null)?.value ?: if (colorEnabled && !filled && !outlined) {
                        colors.muted
                    } else {
                        ContentColors.local.current.value
                    }
                    colorValue
                },
                0.0f,
                null,
                null,
            )
            LayoutKt.spacer(composer, SizeModifiers.width(EmptyModifier.INSTANCE, 6))
        }
        ContentCard.text(text, null, 0L, Dimens.sp(14), TextWeight.medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262118)
    }
}
