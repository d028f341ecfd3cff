package app.trace

/**
 * 描述某个对象的位置：所在 group 与数据偏移。
 */
data class ObjectLocation(
    @JvmField val group: Int,
    @JvmField val dataOffset: Int?,
)
