// Stand-in for the invented name app.ui.Badges: material3 Badge in compiled form, handing on to the real one.
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgeDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object Badges {
    /** Bits of [defaults]: 1 modifier, 2 containerColor, 4 contentColor, 8 content. */
    @JvmStatic fun badge(
        modifier: Modifier?, containerColor: Color, contentColor: Long, content: Any?, composer: Composer, changed: Int,
        defaults: Int,
    ) = compiled.composed(composer, changed) {
        val container = if (defaults and 2 != 0) BadgeDefaults.containerColor else containerColor
        @Suppress("UNCHECKED_CAST")
        Badge(
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            containerColor = container,
            contentColor = if (defaults and 4 != 0) contentColorFor(container) else Color(contentColor.toULong()),
            // A remembered composable lambda runs through its own invoke (a cast to the function type checks its arity).
            content = if (defaults and 8 != 0 || content == null) null
            else if (content is ComposableLambda) { { content.invoke(this, currentComposer, 0); Unit } }
            else content as @Composable RowScope.() -> Unit,
        )
    }
}
