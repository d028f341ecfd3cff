/*
 * Carries a milestone's number, title and state as a serializable value.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * Fields missing from serialized input take these defaults instead of failing.
 */
@Serializable data class Milestone(
    val number: Int = 0, val title: String = "", val state: String = "open",
)
