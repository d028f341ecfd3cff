package app.ui4

import androidx.compose.runtime.MutableState

/**
 * The saved-search editor's Issues / Pull Requests tabs (IssueSearchScreen, kind 11): the tab's index picks pull
 * requests (1) or issues (0) in [first]; an icon ([second]) that names the other kind follows the switch.
 */
class PairedStateUpdater(private val first: MutableState<Any?>, private val second: MutableState<Any?>, private val kind: Int) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val pulls = index == 1
        first.value = pulls
        if (pulls && second.value == "issue") second.value = "pr"
        if (!pulls && second.value == "pr") second.value = "issue"
    }
}
