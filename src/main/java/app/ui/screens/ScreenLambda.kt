package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.ui3.ScrollStateHolder
import app.ui3.StateSwitch
import compiled.composed

/**
 * A scaffold's floating button slot (app.ui3.SubmitBranchContent kind 0 builds kind 22): the [holder]'s scroll-to-top
 * button while a list is attached to it, over the screen's own floating button [fab].
 */
class ScreenLambda(private val kind: Int, private val fab: Any?, private val holder: Any?) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = composed(composer, changed) {
        val holder = holder as ScrollStateHolder
        Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (holder.state.value != null) StateSwitch(holder)
            (fab as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
        }
    }
}
