package com.pelbevex.data

import kotlinx.serialization.Serializable

/** A branch and the commit at its tip. */
@Serializable
data class Branch(
    val name: String = "",
    val protected: Boolean = false,
    val commit: ShaRef = ShaRef(),
)
