@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.ui.ContentCard

/**
 * Content of the badge on the notifications tab (the Badge that [ComposeLambda2] kind 5 draws): the unread
 * count, in the badge's own text style and color.
 */
class BadgeContent(
    val kind: Int,
    val count: State<*>
) : (Any?, Any?, Any?) -> Any? {

    /** p1 is the badge's RowScope, p2 the Composer and p3 the changed flags. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val it = p3 as Int
        if (composer.shouldExecute((it and 0x11) != 16, it and 1)) {
            // Everything but the text is left to the badge's defaults (mask 262142).
            ContentCard.text(
                count.value.toString(),
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                262142
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
