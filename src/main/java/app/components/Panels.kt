package app.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui3.IssueUiUtils

/** A panel of a screen in compiled form (composer and changed). */
object Panels {
    /** An empty panel: the app's card, with nothing in it. */
    @JvmStatic
    fun Panel(modifier: Modifier?, composer: Composer, changed: Int) =
        IssueUiUtils.SectionContainer(modifier, EmptyContent, composer, changed, 0)

    private val EmptyContent: @androidx.compose.runtime.Composable () -> Unit = {}
}
