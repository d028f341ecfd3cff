@file:JvmName("ComposeDialogRestarts")

package app.ui3

import androidx.compose.runtime.Composer
import compiled.composed

/*
 * Restart entries named by app.ui3.ComposeDialogs kinds 4 to 14: what the restart scope of a composable without
 * parameters calls to compose it again. No code of the app builds ComposeDialogs (the composables that would
 * register these restarts are not in the tree), so these restarts never run and the bodies they would draw again
 * are not known; each composes nothing.
 */

/** ComposeDialogs kind 4. */
fun FilterSheet(changed: Int, composer: Composer) = composed(composer, changed) {}

/** ComposeDialogs kinds 5 and 6. */
fun PanelContent(changed: Int, composer: Composer) = composed(composer, changed) {}

/** ComposeDialogs kind 7. */
fun FilterSummary(changed: Int, composer: Composer) = composed(composer, changed) {}

/** ComposeDialogs kind 8. */
fun FilterHeader(changed: Int, composer: Composer) = composed(composer, changed) {}

/** ComposeDialogs kinds 9 and 10. */
fun FilterList(changed: Int, composer: Composer) = composed(composer, changed) {}

/** ComposeDialogs kind 11. */
fun FilterFooter(changed: Int, composer: Composer) = composed(composer, changed) {}

/** ComposeDialogs kind 12. */
fun SectionContent(changed: Int, composer: Composer) = composed(composer, changed) {}

/** ComposeDialogs kinds 13 and 14. */
fun PageContent(changed: Int, composer: Composer) = composed(composer, changed) {}
