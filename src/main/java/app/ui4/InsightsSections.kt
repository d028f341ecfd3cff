package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.NavigationController
import app.theme.LocalAppColors
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import app.ui3.TrafficComposables
import com.pelbevex.nav.Loader

/*
 * The sections of a repository's insights (ProfileScreenContent): each load's value drawn by the first commit's
 * rows (TrafficContentLambda kinds 0 and 1, TrafficComposables blocks 27 and 28), the two traffic charts through
 * ScreenSections kind 19, and the contributors' link to the full list.
 */

/** A section over [loader]: [content] with its value, else its error, else the spinner while it loads. */
@Composable
fun LoadableSection(loader: Loader<*>, content: @Composable (Any) -> Unit) {
    val value = loader.state.value
    val error = loader.error()
    when {
        value != null -> content(value)
        error != null -> Text(error, Modifier.padding(horizontal = 16.dp, vertical = 6.dp), color = LocalAppColors.current.textSecondary, fontSize = 13.sp)
        else -> IssueUiUtils.LoadingIndicator(Modifier.fillMaxWidth())
    }
}

/**
 * A traffic count over its daily chart, the first commit's ScreenSections kind 19: the total and unique counts as
 * [primaryLabel] and [secondaryLabel] tiles, the chart of the points [pointsOf] takes (IdExtractor kind 18 the views,
 * 19 the clones) and its legend.
 */
@Composable
fun TrafficChart(loader: Loader<*>, primaryLabel: String, secondaryLabel: String, pointsOf: (Any?) -> Any?) =
    LoadableSection(loader) { value ->
        app.ui.screens2.ScreenSections(pointsOf, LocalAppColors.current, primaryLabel, secondaryLabel, 19)
            .invoke(value, currentComposer, 0)
    }

/** The referring sites (TrafficComposables block 27). */
@Composable
fun ReferrerList(referrers: Any, colors: ThemeColors) = TrafficComposables(colors, 27)(referrers, currentComposer, 0)

/** The popular paths, each opening its page (TrafficContentLambda kind 0). */
@Composable
fun PopularContentList(paths: Any, colors: ThemeColors, navigator: NavigationController) {
    TrafficContentLambda(colors, navigator).invoke(paths, currentComposer, 0)
}

/** The weekly commit activity (TrafficComposables block 28). */
@Composable
fun CommitActivityChart(weeks: Any, colors: ThemeColors) = TrafficComposables(colors, 28)(weeks, currentComposer, 0)

/** The top contributors (TrafficContentLambda kind 1). */
@Composable
fun ContributorList(people: Any, navigator: NavigationController, colors: ThemeColors) {
    TrafficContentLambda(navigator, colors).invoke(people, currentComposer, 0)
}

/** The contributors section's link to the full list whose first ten it shows (Screen Users, RepoActionDispatcher kind 7). */
@Composable
fun ContributorsLink(navigator: NavigationController, owner: String, name: String) {
    Text(
        Strings.translate("全部"),
        Modifier.clickable { RepoActionDispatcher(navigator, owner, name, 7).invoke() }.padding(horizontal = 8.dp, vertical = 4.dp),
        color = LocalAppColors.current.accent, fontSize = 13.sp,
    )
}
