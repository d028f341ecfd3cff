package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.LocalAppColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.ProjectColumn
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectField

// Pieces of ProjectPanelLambda's panels, in compiled form.

/** ProjectPanelLambda kind 4's badge: [icon] in [tint] on a rounded square of [background], [size] dp wide. */
fun iconBadge(icon: Int, tint: Long, background: Long, size: Int, composer: Composer, changed: Int) = compiled.composed(composer, changed) {
    Box(Modifier.size(size.dp).background(Color(background.toULong()), RoundedCornerShape(10.dp)), contentAlignment = Alignment.Center) {
        IssueUiUtils.IconImage(icon, tint, size / 2f)
    }
}

/**
 * ProjectPanelLambda kind 3: a dialog over [project]'s board column [column] of [field] (titled by its option, or
 * 无 {field} for the items without one), [content] as its body, closed by [onDismiss]; [modal] keeps it open on back
 * and outside taps.
 */
fun projectFieldDialog(
    column: ProjectColumn, field: ProjectField, project: ProjectDetail, modal: Boolean, onDismiss: () -> Any?, content: ComposableLambda,
    composer: Composer, changed: Int,
) = compiled.composed(composer, changed) {
    val title = column.option?.name ?: Strings.format("无 {0}", field.name)
    FormControls.showAlertDialog("${project.title} · $title", onDismiss, modal = modal) { content.invoke(currentComposer, 0) }
}

/**
 * ProjectPanelLambda kind 5: a header of [title] (with the lock of a private one when [locked], as kind 4 shows it)
 * over [subtitle], and [detail] and [extra] under them.
 */
fun headerRow(
    title: String, subtitle: String?, locked: Boolean, detail: String?, extra: String?, modifier: Modifier, composer: Composer, changed: Int,
) = compiled.composed(composer, changed) {
    val colors = LocalAppColors.current
    Column(modifier.padding(vertical = 4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f, fill = false), color = colors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            if (locked) IssueUiUtils.IconImage(R.drawable.oc_lock, colors.textSecondary, 14f, Modifier.padding(start = 6.dp))
        }
        if (!subtitle.isNullOrEmpty()) Text(subtitle, color = colors.textSecondary, fontSize = 13.sp)
        val more = listOfNotNull(detail, extra).filter { it.isNotEmpty() }
        if (more.isNotEmpty()) Text(more.joinToString(" · "), color = colors.textSecondary, fontSize = 12.sp)
    }
}
