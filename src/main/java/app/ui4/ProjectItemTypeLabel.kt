package app.ui4

import app.i18n.Strings
import com.pelbevex.data.ProjectItem
import com.pelbevex.data.ProjectItemType

/**
 * The type line of a project card: a draft's label, else the item's `owner/repo#number` reference,
 * else the label of its type.
 */
fun projectItemTypeLabel(item: ProjectItem): String =
    if (item.type == ProjectItemType.DraftIssue) Strings.localize("草稿")
    else item.reference ?: labelForSubjectType(item.type.name)
