// Stand-in for the invented name app.ui.screens.SpanContext: the holder R8 reads the text's typeface state from in
// androidx.compose.ui.text's setFontAttributes span callback (AndroidParagraphIntrinsics, internal to the library).
// A plain stand-in: it serves only library case 3 of app/ui/screens/ComposeLambda2.kt, which the app never runs.
package app.ui.screens

import app.ui.TextPaintState

class SpanContext(val paint: TextPaintState)
