package com.pelbevex.data

/**
 * A single field declared by a project.
 *
 * `options` holds the choices of a single-select field;
 * `iterations` holds the iterations of an iteration field.
 */
data class ProjectField(
    val id: String,
    val name: String,
    val dataType: String,
    val options: List<ProjectOption> = emptyList(),
    val iterations: List<ProjectIteration> = emptyList(),
) {
    /**
     * Exact, case-sensitive match; any other spelling (e.g. "single_select") reads as not
     * single-select.
     */
    val isSingleSelect: Boolean get() = dataType == "SINGLE_SELECT"
}
