// Stand-in for R8's package m4 (androidx.compose.ui.text.font) in Kotlin: its minified types as typealiases of the
// real ones.
package m4

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.GenericFontFamily

typealias d_2 = FontFamily.Resolver
typealias m_2 = GenericFontFamily
