package com.pelbevex.data

import kotlinx.serialization.Serializable

/** 贡献者统计一项：某人的总提交数与逐周分布。 */
@Serializable
data class ContributorStat(
    val author: User = User(),
    val total: Int = 0,
    val weeks: List<StatWeek> = emptyList(),
)
