package com.pelbevex.data

/** 列表分页结果 */
internal data class UserListPage<T : Any>(
    val items: List<T>,
    val totalCount: Int,
    val nextCursor: String?,
)
