package com.pelbevex.data

/**
 * ref has its refs/heads/ or refs/tags/ prefix removed; commitCount null when unknown.
 */
data class PushSummary(
    val ref: String,
    val isTag: Boolean,
    val commitCount: Int?,
    /** head 提交的 sha；缺失为 null。 */
    val headSha: String?,
    /** head 提交说明的首行；缺失为空串。 */
    val headMessage: String,
    /** 比较基准：payload 的 before；缺失或全零时取首个提交 sha 加 `^`；都没有为 null。 */
    val baseSha: String?,
)
