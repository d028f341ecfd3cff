package app.widgets

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.i18n.Strings

/** The trailing 清除 of a filter field (kind 2: the branches and tags filter): empties the text [state] holds. */
class ClearFieldContent(private val state: MutableState<*>, private val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        compiled.composed(composer as Composer, changed as Int) {
            TextButton({ (state as MutableState<Any?>).value = "" }) { Text(Strings.localize("清除")) }
        }
        return Unit
    }
}
