package com.pelbevex.data

/** An iteration option for iteration-typed fields. */
data class ProjectIteration(
    val id: String,
    val title: String,
    val startDate: String?,
)
