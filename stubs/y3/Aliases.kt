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

/** SoftwareKeyboardController.show() */
fun SoftwareKeyboardController.b() = show()

/** Clipboard.setClipEntry(entry) */
suspend fun Clipboard.a(entry: ClipEntry?) = setClipEntry(entry)
