package com.pelbevex.data

import kotlinx.serialization.Serializable

// A tag row: `name` is the tag name, `commit` the commit it points at.

@Serializable
data class Tag(
    val name: String = "",
    val commit: ShaRef = ShaRef(),
)
