package vb

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import com.pelbevex.data.User
import compiled.composed

/*
 * Restart entries named by the restart lambdas of this package (ActivityRowContent, ChartContent and
 * ProfileDialogContent kinds 0 and 1, ActivityHeaderContent): what a composable's restart scope calls to compose it again with the same
 * arguments. No code of the app builds the lambdas of MapSection and UserRow (the composables that would register
 * them are not in the tree), so those restarts never run and the bodies they would draw again are not known; each
 * composes nothing. ActivityRow is the profile's contribution share (screens.ProfileSummary); Chart, the insights'
 * traffic chart, is drawn by ScreenSections kind 19 now, which builds no ChartContent.
 */
object ActivityUtils {
    /** ActivityRowContent: [ActivityRow] in compiled form. */
    @JvmStatic
    fun ActivityRow(text: String, value: Float, modifier: Modifier?, highlighted: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composed(composer, changed) { ActivityRow(text, value, modifier ?: Modifier, highlighted) }

    /** A row of a [text] over a bar filled to [value] (0 to 1), in the accent colour when [highlighted]. */
    @JvmName("ActivityRowComposable")
    @Composable
    fun ActivityRow(text: String, value: Float, modifier: Modifier = Modifier, highlighted: Boolean = false) {
        val colors = LocalAppColors.current
        Column(modifier.fillMaxWidth().padding(vertical = 2.dp)) {
            Text(text, color = colors.textPrimary, fontSize = 13.sp)
            Box(Modifier.padding(top = 3.dp).fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)).background(colors.divider)) {
                Box(Modifier.fillMaxWidth(value.coerceIn(0f, 1f)).fillMaxHeight().background(if (highlighted) colors.accent else colors.textSecondary))
            }
        }
    }

    /**
     * ActivityHeaderContent: [ActivityHeader] in compiled form. Its third argument's type (R8's v3.x0_2) stands in
     * androidx.compose.ui.layout between MultiContentMeasurePolicyImpl and Placeable, where the layout modifiers'
     * elements (onGloballyPositioned ...) stand, so it is taken as the Modifier it is.
     */
    @JvmStatic
    fun ActivityHeader(title: String, modifier: Modifier?, style: Modifier?, highlighted: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composed(composer, changed) { ActivityHeader(title, modifier ?: Modifier, style ?: Modifier, highlighted) }

    /**
     * The header of an activity list: [title] over a divider, in the accent colour when [highlighted]; [style] is
     * the title's own modifier.
     */
    @JvmName("ActivityHeaderComposable")
    @Composable
    fun ActivityHeader(title: String, modifier: Modifier = Modifier, style: Modifier = Modifier, highlighted: Boolean = false) {
        val colors = LocalAppColors.current
        Column(modifier.fillMaxWidth().padding(top = 8.dp, bottom = 4.dp)) {
            Text(title, style, color = if (highlighted) colors.accent else colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            HorizontalDivider(Modifier.padding(top = 4.dp), color = colors.divider)
        }
    }

    /**
     * ChartContent: a chart of two series of values over [labels], with their colours and labels; the insights'
     * traffic chart, drawn as ScreenSections kind 19 draws it (UiParts.lineChart).
     */
    @JvmStatic
    fun Chart(
        labels: List<*>,
        primaryValues: List<*>,
        secondaryValues: List<*>,
        primaryColor: Long,
        secondaryColor: Long,
        modifier: Modifier?,
        primaryLabel: String?,
        secondaryLabel: String?,
        composer: Composer,
        changed: Int,
    ) = app.ui3.UiParts.lineChart(
        labels.map { it.toString() }, primaryValues.map { (it as Number).toInt() }, secondaryValues.map { (it as Number).toInt() },
        Color(primaryColor.toULong()), Color(secondaryColor.toULong()), modifier, primaryLabel.orEmpty(), secondaryLabel.orEmpty(),
        composer, changed,
    )

    /** ProfileDialogContent kind 0: a section of a map's entries. */
    @JvmStatic
    fun MapSection(entries: Map<*, *>, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        composed(composer, changed) {}

    /** ProfileDialogContent kind 1: a row of a [user] with a text. */
    @JvmStatic
    fun UserRow(user: User, text: String?, composer: Composer, changed: Int, defaults: Int) = composed(composer, changed) {}
}
