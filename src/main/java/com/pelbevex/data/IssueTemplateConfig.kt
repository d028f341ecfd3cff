package com.pelbevex.data

/**
 * `config.yml` 的结构化解析结果。
 * [blankIssuesEnabled]=false 表示不允许空白议题。
 * [contactLinks] 是联络链接（仅接受 http/https 地址）。
 */
data class IssueTemplateConfig(
    val blankIssuesEnabled: Boolean = true,
    val contactLinks: List<ContactLink> = emptyList(),
)
