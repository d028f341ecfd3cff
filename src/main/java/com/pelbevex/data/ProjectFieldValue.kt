package com.pelbevex.data

/**
 * A field's displayable value on an item, resolved to plain text.
 */
data class ProjectFieldValue(
    val fieldId: String,
    val fieldName: String,
    val fieldType: String?,
    val kind: ProjectValueKind,
    val text: String,
    /** For single-select: the selected option id. */
    val optionId: String? = null,
)
