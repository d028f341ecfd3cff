/*
 * Holds one project's listing data; shortDescription, updatedAt and itemCount may be null.
 */
package com.pelbevex.data

data class ProjectSummary(
    val id: String,
    val number: Int,
    val title: String,
    val shortDescription: String?,
    val closed: Boolean,
    val public: Boolean,
    val updatedAt: String?,
    val url: String,
    val itemCount: Int?,
)
