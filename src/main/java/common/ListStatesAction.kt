package common

import androidx.compose.runtime.MutableState

/** An open GitHub star list's 编辑列表 (kind 17, app.ui4.StarListPageContent): [list] becomes the list edited ([target]) and the list dialog opens ([open]). */
class ListStatesAction(private val list: Any?, private val target: MutableState<*>, private val open: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (target as MutableState<Any?>).value = list
        (open as MutableState<Any?>).value = true
    }
}
