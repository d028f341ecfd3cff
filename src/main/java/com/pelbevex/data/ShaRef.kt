package com.pelbevex.data

import kotlinx.serialization.Serializable

// 子项简化结构
@Serializable data class ShaRef(val sha: String = "", val url: String? = null)
