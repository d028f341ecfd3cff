package com.pelbevex.data

/**
 * One input of a workflow's `on.workflow_dispatch.inputs`: type is string, choice, boolean,
 * number or environment; options are the choices of a choice input.
 */
data class WorkflowInput(
    val name: String,
    val description: String = "",
    val required: Boolean = false,
    val default: String? = null,
    val type: String = "string",
    val options: List<String> = emptyList(),
)
