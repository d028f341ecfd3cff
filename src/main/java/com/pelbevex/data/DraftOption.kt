package com.pelbevex.data

import kotlinx.serialization.Serializable

// 草稿中可选的一项：键、显示名，以及可选的颜色和头像。
@Serializable
data class DraftOption(
    val key: String,
    val label: String,
    val color: String? = null,
    val avatar: String? = null,
)
