package app.ui4

class ScreenState {

    /**
     * Holds the draft value, which starts empty. The draft getter casts it back to that type.
     */
    val draftState = g2.s_2.A(n4.w_2("", 0L, 6))

    val contentState = g2.s_2.A("")

    val errorMessage = g2.s_2.A<String?>(null)

    val loading = g2.s_2.A(false)

    /** The edit that waits to be saved, and whether the editor is open (RepoActionRunner kind 11 drops both after a conflict). */
    val pendingEdit = g2.s_2.A<Any?>(null)
    val editMode = g2.s_2.A(false)

    /** [draft], the text the user is editing. */
    fun currentInput(): n4.w_2 = draft

    var draft: n4.w_2
        get() = draftState.value as n4.w_2
        set(value) {
            draftState.value = value
        }

    /**
     * Drops the restored draft of the editor (WriteScreen's banner): the stored drafts under [draftPrefix] (and the
     * path's, when [pathEnabled]) and [branchPrefix] are cleared, and the banner goes.
     */
    fun discardDraft(draftPrefix: String, pathEnabled: Boolean, branchPrefix: String) {
        drafts.remove(draftPrefix)
        if (pathEnabled) drafts.remove("$draftPrefix:path")
        drafts.remove(branchPrefix)
        loading.value = false
    }

    companion object {
        /** The editor's unsaved texts while the app runs, by draft key (EditFileScreen saves and restores them). */
        val drafts = HashMap<String, String>()
    }

    /**
     * Content is backed by observable state, so setting it triggers recomposition of readers.
     */
    var content: String
        get() = contentState.value as String
        set(value) {
            contentState.value = value
        }
}
