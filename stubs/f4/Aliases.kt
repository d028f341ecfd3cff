// Stand-in for R8's package f4 (androidx.compose.ui.semantics) in Kotlin: its minified types as typealiases of the
// real ones, and their minified members and boxing constructors as functions handing on to the real ones.
package f4

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

typealias z_2 = SemanticsPropertyReceiver
typealias a_2<T> = AccessibilityAction<T>

/** Role.box-impl(value): 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList, 7 ValuePicker, 8 Carousel. */
fun j_2(value: Int): Role = when (value) {
    0 -> Role.Button
    1 -> Role.Checkbox
    2 -> Role.Switch
    3 -> Role.RadioButton
    4 -> Role.Tab
    5 -> Role.Image
    6 -> Role.DropdownList
    7 -> Role.ValuePicker
    else -> Role.Carousel
}

/** SemanticsPropertyReceiver.set(key, value) */
@Suppress("UNCHECKED_CAST")
fun SemanticsPropertyReceiver.b(key: SemanticsPropertyKey<*>, value: Any?) {
    this[key as SemanticsPropertyKey<Any?>] = value
}
