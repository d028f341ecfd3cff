/*
 * Describes a view's layout, optional filter and grouping field ids, which default to empty lists.
 */
package com.pelbevex.data

data class ProjectView(
    val id: String,
    val number: Int,
    val name: String,
    val layout: ProjectLayout,
    val groupByFieldIds: List<String> = emptyList(),
    val verticalGroupByFieldIds: List<String> = emptyList(),
    val filter: String? = null,
)
