// Stand-in for the invented name effects.SpanStyleAction: the lambda of foundation's TextAnnotatorScope.replaceStyle
// (a private lambda) that gives the span style following a link's annotation the link's new style. Serves only
// app/ui2/ActionLambda.kt's case 17 (TextLinkScope's link style), a library case the app never runs.
package effects

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import kotlin.jvm.internal.Ref

class SpanStyleAction(
    private val linkFound: Ref.BooleanRef,
    private val linkRange: AnnotatedString.Range<LinkAnnotation>,
    private val newStyle: SpanStyle?
) : Function1<AnnotatedString.Range<out AnnotatedString.Annotation>, AnnotatedString.Range<out AnnotatedString.Annotation>> {
    override fun invoke(range: AnnotatedString.Range<out AnnotatedString.Annotation>): AnnotatedString.Range<out AnnotatedString.Annotation> {
        val result = if (linkFound.element && range.item is SpanStyle && range.start == linkRange.start && range.end == linkRange.end) {
            AnnotatedString.Range(newStyle ?: SpanStyle(), range.start, range.end)
        } else {
            range
        }
        linkFound.element = linkRange == range
        return result
    }
}
