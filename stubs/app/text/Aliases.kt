// Stand-in for invented names of package app.text used from Kotlin for androidx.compose.ui.text: the text measurer and
// the measured layout of the contribution chart's labels (app/actions/ContributionChartLambda.kt).
package app.text

typealias LabelMeasurer = androidx.compose.ui.text.TextMeasurer
typealias TextLayout = androidx.compose.ui.text.TextLayoutResult
