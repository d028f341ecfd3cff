/*
 * Opens the search screen with an empty query; both kind branches make the same navigateTo call.
 */
package app.ui4

import app.nav.NavigationController as Navigator
import app.nav.Search

class OpenSearchAction(
    val navigator: Navigator,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> navigator.navigateTo(Search(0, ""))
            else -> navigator.navigateTo(Search(0, ""))
        }
    }
}
