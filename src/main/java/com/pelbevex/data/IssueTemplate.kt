package com.pelbevex.data

/**
 * One issue template of `.github/ISSUE_TEMPLATE`, as [IssueTemplates] parses it: a GitHub form
 * ([isForm], fields rendered to plain text in [body]) or a classic markdown template.
 */
data class IssueTemplate(
    /** Path of the template file. */
    val file: String,
    val name: String,
    val about: String = "",
    val title: String = "",
    val labels: List<String> = emptyList(),
    val assignees: List<String> = emptyList(),
    val body: String = "",
    val isForm: Boolean = false,
)
