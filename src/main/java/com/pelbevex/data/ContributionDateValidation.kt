/*
 * Pairs optional ContributionDates with an optional error message, both null by default.
 */
package com.pelbevex.data

data class ContributionDateValidation(
    val dates: ContributionDates? = null,
    val error: String? = null
)
