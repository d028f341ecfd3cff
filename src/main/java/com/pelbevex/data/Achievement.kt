/*
 * Plain achievement value whose name and image URL are required; tier, count and slug have
 * defaults.
 */
package com.pelbevex.data

data class Achievement(
    val name: String,
    val imageUrl: String,
    val tier: String = "default",
    val count: Int = 1,
    val slug: String = "",
)
