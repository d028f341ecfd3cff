// Stand-in for the invented name app.ui.FontSpan: androidx.compose.ui.text.android.style.TypefaceSpan (R8 merged it
// with another span as kind 1), which sets the span's typeface on the paint. A plain stand-in on the platform's
// TypefaceSpan: it serves only library case 3 of app/ui/screens/ComposeLambda2.kt, which the app never runs.
package app.ui

import android.graphics.Typeface

class FontSpan(@Suppress("UNUSED_PARAMETER") kind: Int, typeface: Typeface) : android.text.style.TypefaceSpan(typeface)
