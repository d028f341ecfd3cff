package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors

/**
 * An action of a screen's top bar (the star page's scan-to-import and add actions): [icon] alone as a button, or,
 * with a [label], the icon and the label side by side; a tap runs [onClick].
 */
@Composable
fun showDropdown(icon: Int, onClick: () -> Unit, label: String? = null) {
    if (label == null) {
        IssueUiUtils.IconButton(icon, onClick)
        return
    }
    val colors = LocalAppColors.current
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IssueUiUtils.IconImage(icon, colors.textPrimary, 18.dp)
        Spacer(Modifier.width(4.dp))
        Text(label, color = colors.textPrimary, fontSize = 13.sp)
    }
}
