/*
 * Draws a user's contribution summary from the ProfileState's refresher: a title with the chosen
 * period's total, optionally a scrollable row of period choices, then an error, a loading line, or
 * the day grid with the tapped day's count and four activity bars. The chosen year lives in
 * state.year, null meaning the last twelve months, and changes only through DispatchLambda kind
 * 27. The tapped day lives in a local state that ContribPointerHandler writes and the text under
 * the grid reads. The second overload wraps the composable for callers passing an explicit
 * composer and changed flags.
 */
package screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.background.DispatchLambda
import app.i18n.Strings
import app.theme.LocalAppColors
import app.ui3.AvatarImage
import app.ui3.ContribPointerHandler
import app.ui4.ProfileState
import app.widget.heatColors
import com.pelbevex.data.ContribDay
import com.pelbevex.data.Contributions
import compiled.composed
import vb.ActivityUtils

/** The calendar's geometry in dp: cell side, gap between cells, and the padding left and above the grid. */
private const val CELL = 10f
/**
 * One cell plus one gap is the pitch: 10 + 2 = 12 dp, so 53 weeks need 636 dp of width and seven
 * weekdays 84 dp of height.
 */
private const val GAP = 2f

/**
 * A user's contributions on the profile ([state]'s load, a2.w1_2 kind 20): the total of the chosen period, with
 * [showYears] the choice of the last twelve months or one of the user's years (app.background.DispatchLambda kind
 * 27), the calendar of days coloured by level (a tap shows that day's count: ContribPointerHandler), and the
 * share of commits, pull requests, issues and reviews (vb.ActivityUtils.ActivityRow).
 */
@JvmName("ProfileSummaryComposable")
@Composable
fun ProfileSummary(state: ProfileState, showYears: Boolean) {
    val colors = LocalAppColors.current
    val loader = state.refresher
    val data = loader.state.value as Contributions?
    val error = loader.error()
    // Keyed on state, so another profile starts with no day picked.
    val selected = remember(state) { mutableStateOf<Any?>(null) }
    Column(Modifier.fillMaxWidth().padding(vertical = 10.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val year = state.year.value
        val period = if (year == null) Strings.localized("最近一年") else year.toString()
        Text(
            if (data == null) Strings.localized("贡献") else Strings.format("{0}：{1} 次贡献", period, data.contributionCalendar.totalContributions),
            color = colors.textPrimary, fontSize = 15.sp,
        )
        @Suppress("UNCHECKED_CAST")
        val years = state.years.value as List<Int>
        if (showYears && years.isNotEmpty()) {
            val choose = remember(state) { DispatchLambda(27, state) }
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                (listOf(Strings.localized("最近一年")) + years.map { it.toString() }).forEachIndexed { index, label ->
                    val current = if (index == 0) year == null else years[index - 1] == year
                    // Label 0 is the last twelve months and label n the year years[n-1]; with
                    // years [a, b], tapping the third label passes 2 for b. The picked day is
                    // cleared first because it belongs to the old calendar.
                    Text(label, Modifier.clickable { selected.value = null; choose(index) }, color = if (current) colors.accent else colors.textSecondary, fontSize = 13.sp)
                }
            }
        }
        when {
            data == null && error != null -> Text(error, color = colors.textSecondary, fontSize = 13.sp)
            data == null -> Text(Strings.localized("加载中…"), color = colors.textSecondary, fontSize = 13.sp)
            else -> {
                val weeks = data.contributionCalendar.weeks
                val levels = heatColors.map { colorResource(it) }
                // Starting the scroll at Int.MAX_VALUE opens the grid scrolled to its right end.
                Canvas(
                    Modifier.horizontalScroll(rememberScrollState(Int.MAX_VALUE))
                        .size(((CELL + GAP) * weeks.size).dp, ((CELL + GAP) * 7).dp)
                        .pointerInput(weeks, ContribPointerHandler(0f, CELL, GAP, 0f, weeks, selected)),
                ) {
                    // Week w sits at x = w × step and weekday d at y = d × step; with a 12 dp
                    // step, week 3 weekday 2 starts at (36, 24) dp.
                    val step = (CELL + GAP).dp.toPx()
                    weeks.forEachIndexed { w, week ->
                        for (day in week.contributionDays) {
                            // Clamping keeps an out-of-range level on the nearest end colour
                            // instead of indexing past the palette.
                            val level = AvatarImage.contributionLevel(day).coerceIn(0, levels.size - 1)
                            drawRoundRect(levels[level], Offset(w * step, day.weekday * step), Size(CELL.dp.toPx(), CELL.dp.toPx()), CornerRadius(2.dp.toPx()))
                        }
                    }
                }
                val day = selected.value as ContribDay?
                if (day != null) Text(Strings.format("{0}：{1} 次贡献", day.date, day.contributionCount), color = colors.textSecondary, fontSize = 12.sp)
                val kinds = listOf(
                    Strings.localized("提交") to data.totalCommitContributions,
                    Strings.localized("拉取请求") to data.totalPullRequestContributions,
                    Strings.localized("议题") to data.totalIssueContributions,
                    Strings.localized("代码审查") to data.totalPullRequestReviewContributions,
                )
                // Floored at 1 so zero contributions give 0 fractions instead of dividing by zero;
                // counts 6, 2, 2, 0 give bars 0.6, 0.2, 0.2 and 0.
                val sum = kinds.sumOf { it.second }.coerceAtLeast(1)
                val top = kinds.maxOf { it.second }
                // Every kind tied for the top count is highlighted, but a top of zero highlights
                // none.
                for ((label, count) in kinds) {
                    ActivityUtils.ActivityRow("$label $count", count.toFloat() / sum, highlighted = count == top && count > 0)
                }
            }
        }
    }
}

/** [ProfileSummary] in compiled form (app.nav2.ComposeLambda kind 13). */
fun ProfileSummary(state: ProfileState, showYears: Boolean, composer: Composer, changed: Int) =
    composed(composer, changed) { ProfileSummary(state, showYears) }
