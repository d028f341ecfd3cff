/*
 * Screen value holding owner and name strings, encoded and decoded by InsightsSerializer.
 */
package app.nav

import kotlinx.serialization.Serializable

@Serializable(with = InsightsSerializer::class)
data class Insights(
    val owner: String,
    val name: String,
) : Screen
