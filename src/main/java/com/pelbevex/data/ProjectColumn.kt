package com.pelbevex.data

/** 看板视图的一列；option 为 null 表示无值列。 */
data class ProjectColumn(
  val option: ProjectOption?,
  val items: List<ProjectItem>,
) {
  /** 列的稳定 key（无值列用哨兵）。 */
  val key: String get() = option?.id ?: NO_VALUE_KEY

  /**
   * NO_VALUE_KEY must not collide with a real option id, or the no-value column would share a key
   * with that option's column.
   */
  companion object {
    const val NO_VALUE_KEY = "__none__"
  }
}
