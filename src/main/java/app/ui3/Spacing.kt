package app.ui3

import androidx.compose.ui.unit.dp

/** The app's spacing: [base], the step its rows and gaps are measured in (app/actions/UpdateLambda.kt kind 7 reads it). */
object Spacing {
    val base = 8.dp
}
