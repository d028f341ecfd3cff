// Stand-in for invented names of package textlayout used from Kotlin (app/ui2/ActionLambda.kt's text-link cases):
// LayoutSnapshot is androidx.compose.ui.text.TextLayoutResult, TextStyleSpec is SpanStyle, StyleSource is
// LinkAnnotation, StyledRange is AnnotatedString.Range<LinkAnnotation>; the extensions hand on to the real members under the names the callers use.
package textlayout

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles

typealias LayoutSnapshot = TextLayoutResult

typealias TextStyleSpec = SpanStyle

typealias StyleSource = LinkAnnotation

/** A link of the text: its LinkAnnotation and where it stands. */
typealias StyledRange = AnnotatedString.Range<LinkAnnotation>

/** AnnotatedString.Range.item. */
val <T> AnnotatedString.Range<T>.source: T get() = item

/** TextLayoutResult.layoutInput. */
val TextLayoutResult.input: TextLayoutInput get() = layoutInput

/** TextLayoutResult.multiParagraph. */
val TextLayoutResult.paragraphs: MultiParagraph get() = multiParagraph

/** MultiParagraph.getLineForOffset. */
fun MultiParagraph.lineForOffset(offset: Int): Int = getLineForOffset(offset)

/** TextLayoutResult.getPathForRange. */
fun TextLayoutResult.pathForRange(start: Int, end: Int): Path = getPathForRange(start, end)

/** TextLayoutResult.getBoundingBox. */
fun TextLayoutResult.boundingBox(offset: Int): Rect = getBoundingBox(offset)

/** AnnotatedString.mapAnnotations. */
fun AnnotatedString.register(
    transform: (AnnotatedString.Range<out AnnotatedString.Annotation>) -> AnnotatedString.Range<out AnnotatedString.Annotation>
): AnnotatedString = mapAnnotations(transform)

/** MutableIntState.intValue. */
fun androidx.compose.runtime.MutableIntState.intValue(): Int = intValue

/** LinkAnnotation.styles. */
fun LinkAnnotation.current(): TextLinkStyles? = styles
