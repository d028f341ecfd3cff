// Stand-in for the invented name app.ui.AnimatedContents: androidx.compose.animation's AnimatedContent in compiled
// form (R8 dropped the default mask; a null contentAlignment is the default TopStart), handing on to the real one.
package app.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object AnimatedContents {
    /** AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content) */
    @JvmStatic fun animatedContent(
        targetState: Any?, modifier: Modifier, transitionSpec: (Any?) -> Any?, contentAlignment: Alignment?,
        label: String, contentKey: (Any?) -> Any?, content: Any?, composer: Composer, changed: Int,
    ) = compiled.composed(composer, changed) {
        AnimatedContent(
            targetState = targetState,
            modifier = modifier,
            transitionSpec = { transitionSpec(this) as ContentTransform },
            contentAlignment = contentAlignment ?: Alignment.TopStart,
            label = label,
            contentKey = contentKey,
        ) { target ->
            @Suppress("UNCHECKED_CAST")
            (content as (AnimatedContentScope, Any?, Composer, Int) -> Unit)(this, target, currentComposer, 0)
        }
    }
}
