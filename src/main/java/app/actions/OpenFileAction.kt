package app.actions

import androidx.compose.runtime.MutableState
import app.nav.FileView
import app.nav.NavigationController
import com.pelbevex.data.CommitFile

/**
 * Opens a changed file of a comparison in the file viewer of [owner]/[name], at the head ref. The ref is read from
 * [head] when the file is tapped, so a head changed after the list was built is the one opened.
 */
class OpenFileAction(
    private val navigator: NavigationController,
    private val owner: String,
    private val name: String,
    private val head: MutableState<String>,
) : (CommitFile) -> Unit {
    override fun invoke(file: CommitFile) {
        navigator.navigate(FileView(owner, name, file.filename, head.value, null))
    }
}
