// Stand-in for the invented name util.SpacedStates: the R8 outline of a spacer followed by a state read
// (spacerThenValue), handing on to the same outline under its other name, app.repo.LayoutHelpers.
package util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

object SpacedStates {
    /** `Spacer(modifier.height(height.dp)); return state.value` */
    @JvmStatic
    fun spacerThenValue(modifier: Modifier, height: Number, composer: Composer, state: State<*>): Any? =
        app.repo.LayoutHelpers.spacerThenValue(modifier, height, composer, state)
}
