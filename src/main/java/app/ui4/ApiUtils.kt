package app.ui4

import app.screens.ScopeNames

/** Values and labels the repository screens send to or show from the API. */
internal object ApiUtils {

    /** The orders the viewer's repository list can be sorted in: the API's `sort` value and its label. */
    fun sortOptions(): List<Pair<String, String>> = RepoSorts.options()

    /**
     * The label of an invitation's permission (`read`, `triage`, `write`, `maintain`, `admin`); the invitation API
     * names `pull` and `push` `read` and `write`, so those share the collaborator labels.
     */
    fun formatPermissions(permissions: String): String = ScopeNames.display(
        when (permissions) {
            "read" -> "pull"
            "write" -> "push"
            else -> permissions
        }
    )
}
