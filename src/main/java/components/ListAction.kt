package components

import androidx.compose.runtime.MutableState

/** An open GitHub star list's 删除列表 (kind 14, app.ui4.StarListPageContent): [list] waits in [pending] for the confirmation. */
class ListAction(private val kind: Int, private val list: Any?, private val pending: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (pending as MutableState<Any?>).value = list
    }
}
