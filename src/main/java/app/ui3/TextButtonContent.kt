/*
 * Draws bold button text whose colour is muted when disabled, accent when highlighted, and content
 * otherwise.
 */
package app.ui3

import app.theme.ThemeColors
import app.ui.ContentCard
import androidx.compose.runtime.Composer
import text.TextWeight

class TextButtonContent(
    private val text: String,
    private val enabled: Boolean,
    private val colors: ThemeColors,
    private val highlighted: Boolean,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        // Disabled wins: enabled false with highlighted true still gives muted.
        val textColor = when {
            !enabled -> colors.muted
            highlighted -> colors.accent
            else -> colors.content
        }
        ContentCard.text(text, null, textColor, 0L, TextWeight.bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer as Composer, 0, 0, 262074)
    }
}
