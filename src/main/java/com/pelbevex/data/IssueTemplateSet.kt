package com.pelbevex.data

/** 一个仓库的议题模板集合（已按文件路径排序）与联络配置。 */
data class IssueTemplateSet(
    val templates: List<IssueTemplate> = emptyList(),
    val config: IssueTemplateConfig = IssueTemplateConfig(),
) {
    /**
     * 是否需要弹出选择器——否则直接进编辑器。
     * 有模板、有联络链接，或 `blank_issues_enabled: false` 时都弹。
     */
    val hasChooser: Boolean
        get() = templates.isNotEmpty() || config.contactLinks.isNotEmpty() || !config.blankIssuesEnabled
}
