package app.ui4

import androidx.compose.runtime.Composer

/** The pending review's banner ([showPendingReviewBanner]) in the compiled form the file list calls. */
object PendingReviewBar {
    /** [count] inline comments wait in the pending review; [onDiscard] asks to discard it. */
    @JvmStatic
    fun show(count: Int, changed: Int, composer: Composer, onDiscard: () -> Unit) =
        compiled.composed(composer, changed) { showPendingReviewBanner(count, onDiscard) }
}
