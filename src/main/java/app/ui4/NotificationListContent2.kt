/*
 * Emits the lazy-list items of a user's page in a fixed order: header, featured section, links,
 * actions, panel row, entry list, divider, details, owner tools, bottom spacer. Because it is a
 * (LazyListScope) -> Unit, an instance can be passed directly as list content.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.pelbevex.data.User
import com.pelbevex.nav.ListLoader as Loader
import app.nav.NavigationController as Navigator
import app.nav.Api2 as ProfileController
import app.theme.ThemeColors
import g2.*

/** The user page's contributions state, under the name this builder gives it. */
typealias PanelState = ProfileState

/** Builds the LazyColumn items of a user's page. */
class NotificationListContent2(
    private val featured: Loader,
    private val entries: Loader,
    private val isSelf: Boolean,
    private val target: User,
    private val headerState: g2.e1_2,
    private val menuState: g2.e1_2,
    private val counterState: g2.c1_2,
    private val controller: ProfileController,
    private val ctx: Context,
    private val login: String,
    private val navigator: Navigator,
    private val panelState: PanelState,
    private val theme: ThemeColors,
    private val detailsState: g2.e1_2,
) : (LazyListScope) -> Unit {
    /**
     * Loader data is read once per invocation, and a null value counts as an empty list, so the
     * featured and entry sections are left out until they hold items.
     */
    override operator fun invoke(scope: LazyListScope) {
        scope.item {
            ProfileHeader(target, isSelf, headerState, menuState, counterState, controller, ctx, login)
        }
        val featuredItems = featured.data.value ?: emptyList()
        if (featuredItems.isNotEmpty()) {
            scope.item { FeaturedSection(featuredItems, navigator) }
        }
        scope.item { ProfileLinks(login, isSelf) }
        scope.item { ProfileActions(navigator, login) }
        scope.item { PanelRow(panelState) }
        val entryItems = entries.data.value ?: emptyList()
        if (entryItems.isNotEmpty()) {
            scope.item { EntriesHeader() }
            // The entry header is added only together with at least one entry row.
            scope.items(entryItems) { entry -> EntryRow(entry) }
        }
        scope.item { SectionDivider() }
        // Details receive featuredItems, which may be the empty fallback list.
        scope.item { ProfileDetails(theme, target, isSelf, navigator, login, featuredItems, detailsState) }
        if (isSelf) {
            // Owner tools appear only when isSelf is true.
            scope.item { OwnerTools(theme, target) }
        }
        scope.item { BottomSpacer() }
    }
}
