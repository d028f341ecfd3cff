package app.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui3.IssueUiUtils

/**
 * The pieces of a screen section, in compiled form (composer, changed and default mask): the section
 * heading and the block that stands in a section's place while its content loads. Both are the app's
 * shared ones in [IssueUiUtils].
 */
object SectionComponents {
    /** The small heading above a section, with optional content at its end. */
    @JvmStatic
    fun SectionHeader(title: String, modifier: Modifier?, trailing: Any?, composer: Composer, changed: Int, defaults: Int) =
        IssueUiUtils.SectionHeader(title, modifier, trailing, composer, changed, defaults)

    /** The loading placeholder of a section, in the space [modifier] gives it. */
    @JvmStatic
    fun PlaceholderBlock(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) =
        IssueUiUtils.LoadingIndicator(changed, defaults, composer, modifier)
}
