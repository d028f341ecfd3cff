/*
 * A callback whose kind picks its job. Kind 1 tests a repo against the stored query, and every
 * repo passes while showAll is set. The other kinds store typed text, or a TextFieldValue for
 * kinds above 2, into queryState, but only when showAll is false.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.pelbevex.data.Repo
import com.pelbevex.data.starMatches

/** 输入框更新与星标仓库过滤回调 */
class StarFilterCallback(
    val showAll: Boolean,
    val queryState: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { val s = p1 as String; if (!showAll) queryState.value = s; Unit }
        1 -> showAll || starMatches(p1 as Repo, queryState.value as String)
        2 -> { val s = p1 as String; if (!showAll) queryState.value = s; Unit }
        else -> { val w = p1 as TextFieldValue; if (!showAll) queryState.value = w; Unit }
    }
}
