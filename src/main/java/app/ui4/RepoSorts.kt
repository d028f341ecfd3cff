package app.ui4

import app.i18n.Strings

/** The orders a repository list can be sorted in: the API's `sort` value and its label. */
object RepoSorts {
    fun options(): List<Pair<String, String>> = listOf(
        "updated" to Strings.translate("最近更新"),
        "pushed" to Strings.translate("最近推送"),
        "created" to Strings.translate("创建时间"),
        "full_name" to Strings.translate("名称"),
    )
}
