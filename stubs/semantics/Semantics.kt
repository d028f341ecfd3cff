// Stand-in for the invented name semantics.Semantics: statics of androidx.compose.ui.semantics.SemanticsPropertiesKt
// (the role and contentDescription setters), each handing on to the real one.
package semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

object Semantics {
    /** receiver.role = the Role whose packed value is [value] (Role.Button is 0). */
    @JvmStatic fun setRole(receiver: SemanticsPropertyReceiver, value: Int) {
        receiver.role = listOf(
            Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList,
            Role.ValuePicker, Role.Carousel,
        )[value]
    }

    /** receiver.contentDescription = value */
    @JvmStatic fun setContentDescription(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }
}
