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
    /**
     * The constructor with Kotlin's default mask, as the decompiled Java callers call it (`61, null`: only the body
     * given): a set bit of [defaults] (1 title, 2 body, 4 category, 8 labels, 16 assignees, 32 milestone) takes that
     * field's default; [marker] is unused.
     */
    constructor(
        title: String?, body: String?, category: String?, labels: List<DraftOption>?, assignees: List<DraftOption>?,
        milestone: DraftOption?, defaults: Int, marker: Any?,
    ) : this(
        if (defaults and 1 != 0) "" else title!!,
        if (defaults and 2 != 0) "" else body!!,
        if (defaults and 4 != 0) null else category,
        if (defaults and 8 != 0) emptyList() else labels!!,
        if (defaults and 16 != 0) emptyList() else assignees!!,
        if (defaults and 32 != 0) null else milestone,
    )

    /** True when nothing was kept: every field still holds its default. */
    val empty: Boolean
        get() = this == DraftValue()

    companion object {
        /** The serializer of the option lists. */
        @JvmStatic
        fun serializer2(): KSerializer<List<DraftOption>> = ListSerializer(DraftOption.serializer())
    }
}
