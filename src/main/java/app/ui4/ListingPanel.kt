package app.ui4

import androidx.compose.runtime.Composer
import compiled.composed

/**
 * The content entry ListingAction calls: a listing panel with its items, flags and actions. No code of the app
 * builds that lambda (the composable that would register it is not in the tree), so this entry never runs and the
 * panel it would draw is not known; it composes nothing.
 */
fun ListingPanel(
    mode: Int, onItemClick: Function1<*, *>?, count: Int, onItemLongClick: Function1<*, *>?, enabled: Boolean,
    onSubmit: Function1<*, *>?, items: List<*>?, label: String?, showDivider: Boolean, onToggle: Function1<*, *>?,
    onCancel: Function0<*>?, checked: Boolean, onAction: Function0<*>?, onReset: Function0<*>?, composer: Composer, changed: Int,
) = composed(composer, changed) {}
