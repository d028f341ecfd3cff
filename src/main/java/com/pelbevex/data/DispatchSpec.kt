package com.pelbevex.data

/**
 * What a workflow file declares for manual runs on one ref: enabled is false when it has no
 * workflow_dispatch trigger there, inputs are its inputs in file order.
 */
data class DispatchSpec(
    val enabled: Boolean,
    val inputs: List<WorkflowInput> = emptyList(),
)
