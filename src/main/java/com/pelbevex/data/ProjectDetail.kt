package com.pelbevex.data

/** 单个项目详情数据。 */
data class ProjectDetail(
  val id: String,
  val number: Int,
  val title: String,
  val shortDescription: String?,
  val closed: Boolean,
  val url: String,
  /** 当前账号是否可编辑。 */
  val viewerCanUpdate: Boolean,
  val fields: List<ProjectField>,
  val views: List<ProjectView>,
  val items: DiscussionPage<ProjectItem>,
)
