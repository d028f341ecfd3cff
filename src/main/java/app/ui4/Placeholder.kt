package app.ui4

import androidx.compose.runtime.Composer
import app.ui3.IssueUiUtils

/** The placeholder of a list item whose content is still loading, in compiled form (changed, composer). */
object Placeholder {
    /** The app's loading indicator, at its default place and size. */
    @JvmStatic
    fun Render(changed: Int, composer: Composer) = IssueUiUtils.LoadingIndicator(changed, 1, composer, null)
}
