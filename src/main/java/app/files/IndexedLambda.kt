package app.files

import app.ui4.SearchFilterState
import com.pelbevex.data.GistDraftFile

/** The gist editor's change of the file at [index] (GistEditorScreen type 1): the edited draft takes its place. */
class IndexedLambda(private val editor: SearchFilterState, private val index: Int) : (Any?) -> Unit {
    override fun invoke(file: Any?) {
        editor.files[index] = file as GistDraftFile
    }
}
