// Stand-in for R8's package m4 (androidx.compose.ui.text.font) in Kotlin: its minified types as typealiases of the
// real ones, and the FontWeight constants Kotlin callers read under their R8 letters.
package m4

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily

typealias d_2 = FontFamily.Resolver
typealias m_2 = GenericFontFamily

/** FontWeight.SemiBold (the letters follow declaration order: T Normal, U Medium, V SemiBold, W Bold). */
val FontWeight.Companion.V: FontWeight get() = FontWeight.SemiBold
