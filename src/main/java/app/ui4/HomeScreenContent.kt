/*
 * Builds the home screen's lazy list. Invoking it with a LazyListScope adds entries in a fixed
 * order: a header, an optional count item, section headings with their bodies, the item list,
 * optional favorites, a fixed entry and the contributor items. Each entry's block is wrapped by
 * itemLambda into the composable lambda that item expects. Every item gets a null key, so the list
 * keys entries by position, and the two conditional parts shift the positions of everything after
 * them.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.nav.NavigationController
import app.nav.TaskRunner
import app.nav2.ScreenLambda
import app.theme.ThemeColors
import app.ui4.HomeScreenSections as NavItemContent
import app.ui.screens2.ScreenSections
import com.pelbevex.data.HomeLayout

import java.util.ArrayList

internal class HomeScreenContent(
    private val countRunner: TaskRunner<*>,
    private val layout: HomeLayout,
    private val name: String,
    private val nameRunner: TaskRunner<*>,
    private val navigator: NavigationController,
    private val items: ArrayList<*>,
    private val colors: ThemeColors,
    private val favoritesState: MutableState<*>,
    private val sections: HomeSectionState,
    private val sectionRunner: TaskRunner<*>,
    private val listRunner: TaskRunner<*>,
    private val listState: MutableState<*>,
    private val lastState: MutableState<Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any {
        val scope = p0 as LazyListScope
        scope.item(
            key = null,
            contentType = null,
            content = itemLambda(1191203577, ScreenLambda(name, nameRunner, navigator)),
        )
        (countRunner.state.value as Int?)?.let {
            // The count item appears only for a positive value. A state of 3 adds an item showing
            // 3, while 0, a negative number or a null state adds nothing. A non-Int value would
            // fail the cast above.
            val value: Int? = if (it > 0) {
                it
            } else {
                null
            }
            if (value != null) {
                scope.item(
                    key = null,
                    contentType = null,
                    content = itemLambda(1793380911, FilterSheetContent2(value, 0, navigator)),
                )
            }
        }
        scope.item(
            key = null,
            contentType = null,
            content = itemLambda(774125730, NavItemContent(navigator, 2)),
        )
        scope.item(
            key = null,
            contentType = null,
            content = itemLambda(-208867647, ListItemsContent(items, colors, 0)),
        )
        // The favorites heading and list are added together, and only when the layout has at least
        // one favorite; otherwise the section 4 heading follows the item list directly.
        if (!layout.favorites.isEmpty()) {
            scope.item(
                key = null,
                contentType = null,
                content = itemLambda(-1398412546, NavItemContent(navigator, 3)),
            )
            scope.item(
                key = null,
                contentType = null,
                content = itemLambda(585732455, ScreenLambda(layout, false, navigator, favoritesState, 13)),
            )
        }
        scope.item(
            key = null,
            contentType = null,
            content = itemLambda(-1191861024, NavItemContent(navigator, 4)),
        )
        scope.item(
            key = null,
            contentType = null,
            content = itemLambda(2120112895, ScreenSections(sections, sectionRunner, navigator, name, 10)),
        )
        scope.item(
            key = null,
            contentType = null,
            content = itemLambda(1137119518, ContributionSectionContent(navigator, name, 0)),
        )
        scope.item(
            key = null,
            contentType = null,
            content = itemLambda(154126141, ScreenSections(name, listRunner, navigator, listState, 11)),
        )
        // This entry passes HomeLambdas.fixedItem directly instead of wrapping a block through
        // itemLambda.
        scope.item(
            key = null,
            contentType = null,
            content = HomeLambdas.fixedItem,
        )
        scope.item(
            key = null,
            contentType = null,
            content = itemLambda(-1811860613, ContributorItems(lastState, 1)),
        )
        return Unit
    }

    // Wraps a block in the lambda type that LazyListScope.item expects (the composable lambda takes every arity, so it
    // is called rather than cast).
    private fun itemLambda(key: Int, block: Any): @Composable LazyItemScope.() -> Unit {
        // Each call site passes its own key, so no two distinct blocks share a key. The 0 passed
        // as the last argument below gives the wrapped block no change flags from this call.
        val lambda = composableLambdaInstance(key, true, block)
        return { lambda.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    }
}
