// Stand-in for the invented name app.model.ShapeConfig as used from Kotlin: androidx.compose.ui.text.TextStyle (the style
// that material3's ProvideTextStyle provides; textlayout.ShapeConfig names the same type in the Java files).
package app.model

typealias ShapeConfig = androidx.compose.ui.text.TextStyle

/** androidx.compose.ui.text.AnnotatedString, as app/ui3/MultiTask.kt imports it (app/actions/UpdateLambda.kt kind 5). */
typealias Message = androidx.compose.ui.text.AnnotatedString
