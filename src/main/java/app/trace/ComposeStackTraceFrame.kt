package app.trace

/** Composer 条目对应的 group key、源码信息与 group 偏移 */
data class ComposeStackTraceFrame(
    @JvmField val groupKey: Int,
    @JvmField val sourceInfo: b2.g_2?,
    @JvmField val groupOffset: Int?
)
