package com.pelbevex.data

import kotlinx.serialization.Serializable

/** The envelope of the artifacts lists. */
@Serializable
data class Artifacts(
    val totalCount: Int = 0,
    val artifacts: List<Artifact> = emptyList(),
)
