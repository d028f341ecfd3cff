/*
 * Draws contribution-screen section headers as composable lambdas. Kind 0, 2 or 4 draws a section
 * title whose trailing slot is another instance of this class with kind 1, 3 or 5, and that
 * instance draws a single action that navigates through the shared navigator. Kinds 0 and 2 use
 * fixed localized titles and kind 4 uses the title passed in. Every path ends in an action that
 * reads title!!, so a null title throws once that action is drawn.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui4

import androidx.compose.runtime.Composer
import r2.rememberComposableLambda
import app.ui3.IssueUiUtils
import app.i18n.Strings
import app.nav.NavigationController as Navigator
import app.ui4.NavigationAction as SectionNavigateAction

class ContributionSectionContent(
    val navigator: Navigator,
    val title: String?,
    val kind: Int,
) : (Any, Composer, Int) -> Unit {

    /**
     * Defaults to kind 4, the header that shows the caller's own title.
     */
    constructor(title: String?, navigator: Navigator) : this(navigator, title, 4)

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The body runs unless changed masked with 0x11 equals 16. For example, changed =
                // 16 lets the composer skip to the group end, while changed = 17 or 0 forces
                // drawing.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The trailing slot is remembered under a fixed key, so the kind 1 action
                    // lambda is reused across recompositions instead of rebuilt each time.
                    IssueUiUtils.SectionTitle(
                        Strings.get("Star \u5217\u8868"),
                        null,
                        rememberComposableLambda(1136949428, true, ContributionSectionContent(navigator, title, 1), composer),
                        composer,
                        384,
                        2,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> sectionAction(composer, changed, Strings.get("\u5168\u90e8"), 6)
            2 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    IssueUiUtils.SectionTitle(
                        Strings.get("\u8d21\u732e\u6d3b\u52a8"),
                        null,
                        rememberComposableLambda(152933414, true, ContributionSectionContent(navigator, title, 3), composer),
                        composer,
                        384,
                        2,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> sectionAction(composer, changed, Strings.get("\u52a8\u6001"), 17)
            4 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The title is read once and handed to the child, so the header text and its
                    // action use the same value.
                    val text = title!!
                    IssueUiUtils.SectionTitle(
                        text,
                        null,
                        rememberComposableLambda(369403971, true, ContributionSectionContent(navigator, text, 5), composer),
                        composer,
                        384,
                        2,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> sectionAction(composer, changed, Strings.get("\u7ec4\u7ec7"), 18)
        }
    }

    // Shows a title action whose click handler is remembered per navigator and title.
    private fun sectionAction(composer: Composer, changed: Int, label: String, actionKind: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The stored action is rebuilt when the navigator instance or the title changes. The
            // non-short-circuit or makes both change checks run on every pass, which keeps the
            // composer's recorded slots in step.
            val invalid = composer.changedInstance(navigator) or composer.changed(title)
            var action = composer.rememberedValue()
            // Composer.Empty means nothing has been stored yet, as on the first composition.
            if (invalid || action == Composer.Empty) {
                action = SectionNavigateAction(navigator, title!!, actionKind)
                composer.updateRememberedValue(action)
            }
            @Suppress("UNCHECKED_CAST")
            IssueUiUtils.SectionAction(label, 0L, action as () -> Unit, composer, 0, 2)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
