package app.ui4

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.produceState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import app.actions.ContributionChartLambda
import app.ui3.DragGestureHandler2
import app.ui3.IssueUiUtils
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import com.pelbevex.data.ContributionDates
import com.pelbevex.data.ContributionPoint
import app.dispatch.errorMessage
import com.pelbevex.data.ContributionStats
import com.pelbevex.data.PersonActivity
import compiled.composed

/**
 * The parts of the contribution summaries (a repository's contribution card and a contributor's detail): note
 * lines, the row of metric cards and the weekly commit bars. Screens call them in compiled form (an explicit
 * composer, changed flags and, for the notes, a default mask whose bit 2 means the default colour).
 */
object ContributorSections {

    /** A span of days as "start – end" (ISO dates); a single day as that day. */
    @JvmStatic
    fun describe(dates: ContributionDates): String =
        if (dates.start == dates.end) dates.start.toString() else "${dates.start} – ${dates.end}"

    /** A small note line, in [color] or, when it is unspecified, in the muted text colour. */
    @Composable
    private fun Note(text: String, color: Color) {
        val colors = LocalAppColors.current
        Text(text, color = if (color == Color.Unspecified) colors.muted else color, fontSize = 12.sp, lineHeight = 17.sp)
    }

    @JvmStatic
    fun note(text: String, color: Color, composer: Composer, changed: Int, defaults: Int) = composed(composer, changed) {
        Note(text, if (defaults and 2 != 0) Color.Unspecified else color)
    }

    @JvmStatic
    fun note(text: String, color: Long, composer: Composer, changed: Int, defaults: Int) =
        note(text, if (color == 0L) Color.Unspecified else Color(color.toULong()), composer, changed, defaults)

    @JvmStatic
    fun noteText(text: String, color: Long, composer: Composer, changed: Int, defaults: Int) =
        note(text, color, composer, changed, defaults)

    /**
     * The metrics side by side, each a card with its label and its count in the metric's colour after its
     * prefix; an unknown count shows a dash, never a zero.
     */
    @Composable
    private fun Metrics(metrics: List<ContributionMetric>) {
        val colors = LocalAppColors.current
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (metric in metrics) {
                Column(
                    Modifier.weight(1f)
                        .background(colors.mutedBackground, RoundedCornerShape(8.dp))
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                ) {
                    val count = metric.count
                    Text(
                        if (count == null) "—" else metric.prefix + count,
                        color = metric.color, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, maxLines = 1,
                    )
                    Text(metric.label, color = colors.muted, fontSize = 11.sp, maxLines = 2)
                }
            }
        }
    }

    @JvmStatic
    fun statCards(metrics: List<ContributionMetric>, composer: Composer, changed: Int) =
        composed(composer, changed) { Metrics(metrics) }

    @JvmStatic
    fun metricsRow(metrics: List<ContributionMetric>, composer: Composer, changed: Int) = statCards(metrics, composer, changed)

    /**
     * One bar a week, [height] tall at the busiest week, drawn by ContributionChartLambda: a week with an unknown count
     * is a faint tick, the selected week (at first the latest; a tap or drag picks another, DragGestureHandler2) is
     * highlighted under a bubble with its commits and first day, and with eight weeks or fewer each bar carries its
     * count ("—" unknown).
     */
    @Composable
    private fun WeeklyBars(weekly: List<ContributionPoint>, height: Int) {
        if (weekly.isEmpty()) return
        val colors = LocalAppColors.current
        val measurer = rememberTextMeasurer()
        val selected = remember(weekly) { mutableIntStateOf(weekly.lastIndex) }
        val style = TextStyle(color = colors.secondaryText, fontSize = 10.sp)
        val labels = weekly.map { measurer.measure(it.commits?.let(IssueUiUtils::formatCount) ?: "—", style) }
        val pick: (Any?) -> Unit = { selected.intValue = it as Int }
        val chart = ContributionChartLambda(
            weekly, height.toFloat(), labels, colors, measurer, selected, weekly.maxOf { it.commits ?: 0L },
        )
        Canvas(
            Modifier.fillMaxWidth().height(height.dp)
                .pointerInput(weekly, DragGestureHandler2(0f, weekly.size, pick, 0))
                .pointerInput(weekly, DragGestureHandler2(0f, weekly.size, pick, 1)),
        ) { chart(this) }
    }

    @JvmStatic
    fun weeklyChart(weekly: List<ContributionPoint>, height: Int, composer: Composer, changed: Int) =
        composed(composer, changed) { WeeklyBars(weekly, height) }

    @JvmStatic
    fun weeklyBars(weekly: List<ContributionPoint>, height: Int, composer: Composer, changed: Int) =
        weeklyChart(weekly, height, composer, changed)

    /**
     * A contributor's weekly commits of the last year in [owner]/[repo] ([ContributionStats.personActivity] for
     * [login]), loaded when first composed (ContributorDetailContent composes it only while its trend is expanded):
     * a small spinner while loading, the failure's message, or the weekly bars; when GitHub's commit list was cut
     * short the weeks before the oldest commit read stay unknown (no bar).
     */
    @Composable
    private fun WeeklyTrend(owner: String, repo: String, login: String) {
        val colors = LocalAppColors.current
        val result = produceState<Result<PersonActivity>?>(null, owner, repo, login) {
            value = runCatching { ContributionStats.personActivity(owner, repo, login) }
        }.value
        when {
            result == null -> CircularProgressIndicator(Modifier.size(18.dp), color = colors.muted, strokeWidth = 2.dp)
            result.isFailure -> Note(result.exceptionOrNull()!!.errorMessage(), Color.Unspecified)
            else -> WeeklyBars(result.getOrThrow().weekly, 90)
        }
    }

    @JvmStatic
    fun weeklyTrend(owner: String, repo: String, login: String, composer: Composer, changed: Int) =
        composed(composer, changed) { WeeklyTrend(owner, repo, login) }
}
