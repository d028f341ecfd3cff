// Stand-in for invented names in package app.state (the tree's alias of R8's g2 = androidx.compose.runtime) that the
// Kotlin callers use raw (without type arguments): typealiases of the real generic types; and stateOf, mutableStateOf
// under an invented name.

package app.state

typealias ComposeStateHolder = androidx.compose.runtime.State<Any?>
typealias ProvidedEntry = androidx.compose.runtime.ProvidedValue<Any?>
typealias ClockFactory = androidx.compose.runtime.MutableState<Any?>
typealias Composer = androidx.compose.runtime.Composer
/** The text field value (androidx.compose.ui.text.input.TextFieldValue) under its invented name. */
typealias ItemState = androidx.compose.ui.text.input.TextFieldValue
/** ParcelableSnapshotMutableIntState, declared as MutableIntState. */
typealias IntState = androidx.compose.runtime.MutableIntState
/** MutableIntState under the invented name the contribution chart takes its selection as. */
typealias IntValueState = androidx.compose.runtime.MutableIntState
/** androidx.compose.runtime.MutableFloatState under its invented name. */
typealias FloatState = androidx.compose.runtime.MutableFloatState
/** androidx.compose.runtime.MutableState under its invented name, used raw. */
typealias SnapshotState = androidx.compose.runtime.MutableState<Any?>

/** mutableStateOf(value) under the invented name stateOf (rememberSaveable's init lambdas). */
fun <T> stateOf(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

/** MutableFloatState.floatValue read as a function. */
fun androidx.compose.runtime.MutableFloatState.floatValue(): Float = floatValue

/** MutableIntState.intValue read as a function (invented name app.state.MutableIntValueState.intValue()). */
fun androidx.compose.runtime.MutableIntState.intValue(): Int = intValue
