// Stand-in for R8's package i4 (androidx.compose.ui.text) in Kotlin: its minified types as typealiases of the real
// ones, and their minified members as extensions handing on to the real members.
package i4

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

typealias o0_2 = TextStyle
typealias g_2 = AnnotatedString
typealias k0_2 = TextLayoutResult
typealias j0_2 = TextLayoutInput
typealias f0_2 = SpanStyle
typealias o_2 = MultiParagraph
typealias n_2 = LinkAnnotation
typealias e_2<T> = AnnotatedString.Range<T>

/** AnnotatedString.text */
val AnnotatedString.S: String get() = text
