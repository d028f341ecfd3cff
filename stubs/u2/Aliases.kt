// Stand-in for R8's package u2 (androidx.compose.runtime.saveable) as used from Kotlin: each minified type as a
// typealias of the real type, each minified member as an extension handing on to the real member.

package u2

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry

/** SaveableStateHolder. */
typealias d_2 = SaveableStateHolder
/** SaveableStateRegistry. */
typealias j_2 = SaveableStateRegistry

/** SaveableStateRegistry.performSave(). */
fun SaveableStateRegistry.b(): Map<String, List<Any?>> = performSave()
/** SaveableStateRegistry.canBeSaved(value); a null value is always saveable. */
fun SaveableStateRegistry.a(value: Any?): Boolean = value == null || canBeSaved(value)
