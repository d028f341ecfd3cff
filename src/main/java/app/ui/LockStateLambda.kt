package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.i18n.Strings
import app.ui3.FormControls
import app.ui4.FilterResetAction2
import com.pelbevex.data.AppLock
import compiled.composed

/**
 * Composable bodies of the app lock's settings, selected by [kind], in compiled form (composer, changed flags).
 * Kind 4: the choices of the relock dialog ("离开后重新锁定"), how long the app may stay in the background
 * before it locks again ([AppLock.timeout], seconds); a tap stores the choice and closes the dialog ([state],
 * its open flag, through FilterResetAction2 kind 0).
 */
class LockStateLambda(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = p2 as Int
        composed(composer, changed) { RelockChoices() }
        return Unit
    }

    @Composable
    private fun RelockChoices() {
        val current = AppLock.timeout
        Column {
            for ((seconds, _) in choices) {
                FormControls.showTitledAction(
                    selected = seconds == current,
                    title = relockLabel(seconds),
                    onClick = FilterResetAction2(seconds, state, 0),
                )
            }
        }
    }

    companion object {
        /** The relock delays offered, in seconds, with their labels. */
        private val choices = listOf(0 to "立即", 60 to "1 分钟", 300 to "5 分钟", 1800 to "30 分钟")

        /** The label of a relock delay: the offered one, else the seconds. */
        @JvmStatic
        fun relockLabel(seconds: Int): String =
            choices.firstOrNull { it.first == seconds }?.let { Strings.localize(it.second) } ?: Strings.format("{0} 秒", seconds)
    }
}

