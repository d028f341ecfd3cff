package com.pelbevex.data

import kotlinx.serialization.Serializable

/** A repository pinned to the Home tab, stored in the home layout. */
@Serializable
data class FavoriteRepo(
    val owner: String,
    val name: String,
) {
    val fullName: String get() = "$owner/$name"
}
