package app.ui4

import androidx.compose.runtime.MutableState

/**
 * Callbacks that hand the search filter state on, selected by [kind]. 2: the filter sheet's apply
 * button, which passes the edited filters to [callback] (the sheet's onApply).
 */
class FilterCallbackAction(
    val callback: Function1<*, *>,
    val filters: MutableState<*>,
    val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        2 -> (callback as (Any?) -> Any?)(filters.value)
        else -> throw IllegalArgumentException("no filter callback of kind $kind")
    }
}
