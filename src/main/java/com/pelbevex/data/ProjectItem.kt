package com.pelbevex.data

/** One card/row of a project. */
data class ProjectItem(
    val id: String,
    val type: ProjectItemType,
    val archived: Boolean,
    val title: String,
    val number: Int? = null,
    val url: String? = null,
    val repository: String? = null,
    val state: String? = null,
    val stateReason: String? = null,
    val isDraft: Boolean = false,
    val merged: Boolean = false,
    val body: String? = null,
    val values: List<ProjectFieldValue> = emptyList(),
) {
    /** `owner/repo#number` reference, or null when the repository or number is missing. */
    val reference: String?
        get() = if (repository != null && number != null) "$repository#$number" else null

    /** `repository` split into `owner`/`repo`, or null when it is missing or malformed. */
    val repoParts: Pair<String, String>?
        get() {
            val r = repository ?: return null
            // limit = 2 keeps any later slashes in the repo part, so "a/b/c" gives ("a", "b/c").
            val parts = r.split('/', limit = 2)
            // Rejects "owner/", "/repo" and "  /repo"; a repository with no slash gives one part
            // and null.
            return if (parts.size == 2 && parts.none(String::isBlank)) Pair(parts[0], parts[1]) else null
        }

    /**
     * Returns the first match if several values share a field id; null when the field has no value
     * here.
     */
    fun value(fieldId: String): ProjectFieldValue? = values.firstOrNull { it.fieldId == fieldId }
}
