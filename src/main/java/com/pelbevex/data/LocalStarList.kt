package com.pelbevex.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** A star list kept on the phone (for accounts or lists GitHub does not hold). */
@Serializable
data class LocalStarList(
    val id: String,
    val name: String,
    val description: String = "",
    val repositories: List<ListedRepository> = emptyList(),
    val updatedAt: Long = 0L,
) {
    companion object {
        @JvmStatic
        fun repositoriesSerializer(): KSerializer<List<ListedRepository>> = ListSerializer(ListedRepository.serializer())
    }
}

/** What the store writes for one account. */
@Serializable
data class StoredStarLists(val lists: List<LocalStarList> = emptyList())
