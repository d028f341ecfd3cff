package com.pelbevex.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * What an editor keeps as a draft: title and body, the discussion category, and the labels,
 * assignees and milestone picked for a new issue.
 */
@Serializable
data class DraftValue(
    val title: String = "",
    val body: String = "",
    val category: String? = null,
    val labels: List<DraftOption> = emptyList(),
    val assignees: List<DraftOption> = emptyList(),
    val milestone: DraftOption? = null,
) {
    companion object {
        /** The serializer of the option lists. */
        @JvmStatic
        fun serializer2(): KSerializer<List<DraftOption>> = ListSerializer(DraftOption.serializer())
    }
}
