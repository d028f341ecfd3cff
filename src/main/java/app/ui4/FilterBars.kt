package app.ui4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import compiled.composed

/**
 * The restart entry FilterBarContent calls: a filter bar with its index, duration, texts, flags, change and content.
 * No code of the app builds that lambda (the composable that would register it is not in the tree), so this entry
 * never runs and the bar it would draw is not known; it composes nothing.
 */
object FilterBars {
    @JvmStatic
    fun filterBar(
        index: Int, duration: Long, label: String?, hint: String?, enabled: Boolean, readOnly: Boolean, onChange: Function1<*, *>?,
        content: ComposableLambda?, composer: Composer, changed: Int,
    ) = composed(composer, changed) {}
}
