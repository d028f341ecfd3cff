package app.actions

import app.ui4.SearchFilterState

/**
 * Kind 2, the gist editor's remove button of the file at [index] (GistEditorScreen type 1): the draft leaves the
 * list, and a file the gist already holds is kept among the names the save deletes.
 */
class DraftFileRemoveAction(private val index: Int, private val kind: Int, private val editor: SearchFilterState) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> editor.files.removeAt(index).original?.let { editor.deletedFiles.add(it) }
        }
    }
}
