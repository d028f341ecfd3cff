/*
 * Weekly contribution points plus a flag marking whether the series was truncated.
 */
package com.pelbevex.data

data class PersonActivity(
    val weekly: List<ContributionPoint>,
    val truncated: Boolean,
)
