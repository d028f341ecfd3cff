// Stand-in for the invented name app.ui.TextPaintState: the font state of androidx.compose.ui.text's
// AndroidParagraphIntrinsics (its FontFamily.Resolver and the resolvedTypefaces list), internal to the library. A
// plain stand-in: it serves only library case 3 of app/ui/screens/ComposeLambda2.kt, which the app never runs.
package app.ui

class TextPaintState(val fontResolver: FontResolver) {
    /** The head of the resolved-typeface list (a ResolvedTypeface), null before the first span. */
    var resolved: Any? = null
}
