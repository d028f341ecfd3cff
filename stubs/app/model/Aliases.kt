// Stand-in for the invented name app.model.ShapeConfig as used from Kotlin: androidx.compose.ui.text.TextStyle (the style
// that material3's ProvideTextStyle provides; textlayout.ShapeConfig names the same type in the Java files).
package app.model

typealias ShapeConfig = androidx.compose.ui.text.TextStyle
