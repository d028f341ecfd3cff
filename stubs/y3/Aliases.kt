// Stand-in for R8's package y3 (androidx.compose.ui.platform) in Kotlin: its minified types as typealiases of the
// real ones, and their minified members as extensions handing on to the real members.
package y3

import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.WindowInfo

typealias i2_2 = SoftwareKeyboardController
typealias t2_2 = WindowInfo
typealias h_2 = Clipboard

/** WindowInfoImpl (internal), named by its public face WindowInfo. */
typealias x1_2 = WindowInfo

/** WindowInfoImpl's focus state (_isWindowFocused), read as a State of WindowInfo.isWindowFocused. */
val WindowInfo.a: androidx.compose.runtime.State<Boolean>
    get() = androidx.compose.runtime.derivedStateOf { isWindowFocused }

/** SoftwareKeyboardController.show() */
fun SoftwareKeyboardController.b() = show()

/** Clipboard.setClipEntry(entry) */
suspend fun Clipboard.a(entry: ClipEntry?) = setClipEntry(entry)

/** An internal compose-ui platform type (unidentified) that library case 21 of app/background/SuspendTaskLambda.kt
 * (which the app never runs) only passes on to a collector, so declared as Any. */
typealias b2_2 = Any

/** SoftwareKeyboardController, under the invented name SoftInput. */
typealias SoftInput = androidx.compose.ui.platform.SoftwareKeyboardController

/** compose-ui's platform text input session (internal), which library case 20 of app/background/SuspendTaskLambda.kt
 * (which the app never runs) only hands on to its cancellation handler, so declared as Any. */
typealias u1_2 = Any
