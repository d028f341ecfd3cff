/*
 * Bundles a label, an optional count, a color and a text prefix as one immutable value.
 */
package app.ui4

import androidx.compose.ui.graphics.Color

data class ContributionMetric(@get:JvmName(name = "getLabel") val label: String, @get:JvmName(name = "getCount") val count: Long?, @get:JvmName(name = "getColor") val color: Color, @get:JvmName(name = "getPrefix") val prefix: String)
