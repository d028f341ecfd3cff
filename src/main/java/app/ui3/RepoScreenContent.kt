package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.i18n.Strings
import app.nav.NavigationController
import app.ui4.SearchScreens
import com.pelbevex.R
import com.pelbevex.data.BlameSnapshot
import com.pelbevex.data.CodeReading
import com.pelbevex.nav.Loader

/**
 * Bodies of two repository screens, in compiled form (their padding is the receiver), picked by
 * [kind]. The repository home's body and its star row are app.ui4.RepoScreenContent (kinds 0 and 1).
 *
 * Kind 2, the code search of one repository (SearchScreens.showRepoSearch): the search field
 * ([first], the text typed) and, once a search was submitted ([second], the keyword searched for),
 * its hits in the repository.
 *
 * Kind 3, the blame of one file (SearchScreens.showBlame): the state of the blame load [first]
 * and, once loaded, the file's ranges with the commit that last changed each and their lines.
 */
class RepoScreenContent(
    private val first: Any?,
    private val second: MutableState<*>,
    private val owner: String,
    private val name: String,
    private val fifth: Any?,
    private val kind: Int,
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        compiled.composed(composer, changed) {
            when (kind) {
                2 -> RepoSearch(padding)
                else -> Blame(padding)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun RepoSearch(padding: PaddingValues) {
        val query = first as MutableState<String>
        val keyword = second as MutableState<String>
        val focus = fifth as FocusManager
        Column(Modifier.fillMaxSize().padding(padding)) {
            FormControls.showTextField(
                query.value,
                { query.value = it },
                placeholder = Strings.localized("搜索代码"),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    SearchScreens.submitSearch(focus, query, keyword, owner, name)
                }),
            )
            if (keyword.value.isBlank()) {
                IssueUiUtils.EmptyStateView(Strings.localized("输入关键词搜索仓库中的代码"), R.drawable.oc_search, Modifier.fillMaxSize())
            } else {
                SearchScreens.showCodeSearch(CodeReading.searchQuery(keyword.value, owner, name))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Blame(padding: PaddingValues) {
        val task = first as Loader<*>
        val navController = fifth as NavigationController
        val snapshot = task.result.value as BlameSnapshot?
        val error = task.error()
        val modifier = Modifier.fillMaxSize().padding(padding)
        // The loaded blame is the first commit's ScreenSections kind 5 (header, source note, each range's
        // commit row and its lines, or the empty state), over a blank line query: every range shows.
        val lineQuery = remember { mutableStateOf("") }
        when {
            snapshot == null && error != null -> IssueUiUtils.ErrorStateView(error, modifier, onRetry = { task.refresh(true) })
            snapshot == null -> IssueUiUtils.LoadingIndicator(modifier)
            else -> Box(modifier) {
                app.ui.screens2.ScreenSections(lineQuery, owner, name, navController, 5).invoke(snapshot, currentComposer, 0)
            }
        }
    }
}
