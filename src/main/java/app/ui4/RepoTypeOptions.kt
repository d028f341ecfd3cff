package app.ui4

import app.i18n.Strings

/**
 * The kinds of repository an owner's repository list can show: the API's `type` value and its
 * label. Index 0 lists them all.
 */
fun repoTypeOptions(): List<Pair<String, String>> = listOf(
    "all" to Strings.translate("全部"),
    "owner" to Strings.translate("所有者"),
    "member" to Strings.translate("成员"),
)
