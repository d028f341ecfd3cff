// Stand-in for the invented name app.ui.TypefaceResult: androidx.compose.ui.text.font.TypefaceResult.Immutable (a
// resolved typeface that never changes), internal to the library. A plain stand-in: it serves only library case 3
// of app/ui/screens/ComposeLambda2.kt, which the app never runs.
package app.ui

class TypefaceResult(val value: Any)
