package app.ui4

import app.i18n.Strings

/** The badge a comment card shows for its author's role in the repository (GitHub's author_association). */
object AuthorAssociations {
    /** The label of [association], or null for an author without a role (NONE, unknown or missing). */
    @JvmStatic
    fun label(association: String?): String? = when (association) {
        "OWNER" -> Strings.tr("所有者")
        "MEMBER" -> Strings.tr("成员")
        "COLLABORATOR" -> Strings.tr("协作者")
        "CONTRIBUTOR" -> Strings.tr("贡献者")
        "FIRST_TIME_CONTRIBUTOR", "FIRST_TIMER" -> Strings.tr("首次贡献者")
        else -> null
    }
}
