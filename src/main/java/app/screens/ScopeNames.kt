package app.screens

import app.i18n.Strings

/** Display names of a repository collaborator's permission levels. */
object ScopeNames {

    /** The label of [permission] (GitHub's `pull`, `triage`, `push`, `maintain`, `admin`); others as they are. */
    @JvmStatic
    fun display(permission: String): String = when (permission) {
        "pull" -> Strings.tr("\u8bfb\u53d6")
        "triage" -> Strings.tr("\u5206\u7c7b")
        "push" -> Strings.tr("\u5199\u5165")
        "maintain" -> Strings.tr("\u7ef4\u62a4")
        "admin" -> Strings.tr("\u7ba1\u7406")
        else -> permission
    }
}
