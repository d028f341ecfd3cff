package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.theme.ThemeColors
import com.pelbevex.data.ProjectColor
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectFieldValue
import compiled.composed

/** Parts of a project's detail screen. */
object ProjectDetailScreen {
    /**
     * One field value of a project item as a chip: the field's name and the value; a single-select
     * value leads with a dot in its option's color, looked up in [detail]'s fields.
     */
    @Composable
    @JvmName("FieldChipComposable")
    fun FieldChip(value: ProjectFieldValue, detail: ProjectDetail) {
        val colors = LocalAppColors.current
        val option = value.optionId?.let { id ->
            detail.fields.firstOrNull { it.id == value.fieldId }?.options?.firstOrNull { it.id == id }
        }
        Row(
            Modifier.clip(RoundedCornerShape(12.dp)).background(colors.subtleBackground).padding(horizontal = 8.dp, vertical = 3.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (option != null) {
                Spacer(Modifier.size(8.dp).clip(CircleShape).background(optionColor(colors, option.color)))
                Spacer(Modifier.width(4.dp))
            }
            Text(
                "${value.fieldName}: ${value.text}",
                color = colors.textSecondary, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
        }
    }

    @JvmStatic
    fun FieldChip(value: ProjectFieldValue, detail: ProjectDetail, composer: Composer, changed: Int) =
        composed(composer, changed) { FieldChip(value, detail) }

    private fun optionColor(colors: ThemeColors, color: ProjectColor): Color = when (color) {
        ProjectColor.Gray -> colors.gray
        ProjectColor.Blue -> colors.blue
        ProjectColor.Green -> colors.green
        ProjectColor.Yellow -> colors.yellow
        ProjectColor.Orange -> colors.orange
        ProjectColor.Red -> colors.red
        ProjectColor.Pink -> colors.pink
        ProjectColor.Purple -> colors.purple
    }
}
