// Stand-in for R8's name f4.x_2: statics of androidx.compose.ui.semantics.SemanticsPropertiesKt (the property
// setters), each handing on to the real one.
package f4

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

object x_2 {
    /** contentDescription = value */
    @JvmStatic fun c(receiver: SemanticsPropertyReceiver, value: String) { receiver.contentDescription = value }

    /** liveRegion = LiveRegionMode(mode): 0 Polite, 1 Assertive */
    @JvmStatic fun d(receiver: SemanticsPropertyReceiver, mode: Int) {
        receiver.liveRegion = if (mode == 1) LiveRegionMode.Assertive else LiveRegionMode.Polite
    }

    /** role = Role(value) */
    @JvmStatic fun f(receiver: SemanticsPropertyReceiver, value: Int) { receiver.role = j_2(value) }

    /** toggleableState = state */
    @JvmStatic fun h(receiver: SemanticsPropertyReceiver, state: ToggleableState) { receiver.toggleableState = state }
}
