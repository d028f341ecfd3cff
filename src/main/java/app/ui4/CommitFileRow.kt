package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nav.LinkRouter
import app.nav.NavigationController
import app.theme.LocalAppColors
import com.pelbevex.data.CommitFile

/**
 * One changed file: its name and its added and removed line counts. A tap opens the file at the
 * change's revision (its blob link) when the app has a screen for that link; otherwise the row
 * does nothing.
 */
@Composable
fun CommitFileRow(file: CommitFile, navigator: NavigationController) {
    val target = file.blobUrl?.let { LinkRouter.resolve(it) }
    Row(
        Modifier.fillMaxWidth()
            .clickable(enabled = target != null) { target?.let { navigator.navigate(it) } }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NameAndCounts(file)
    }
}

/**
 * A changed file with its selection box (app.ui4.ScreenLambda kind 1): the box shows [isSelected] and runs
 * [onToggle], a tap on the row runs [onOpen].
 */
@Composable
fun CommitFileRow(file: CommitFile, isSelected: Boolean, onToggle: () -> Unit, onOpen: () -> Any?) {
    Row(
        Modifier.fillMaxWidth().clickable { onOpen() }.padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        androidx.compose.material3.Checkbox(isSelected, { onToggle() })
        NameAndCounts(file)
    }
}

/** The file's name and its added and removed line counts, in a row of either form above. */
@Composable
private fun RowScope.NameAndCounts(file: CommitFile) {
    val colors = LocalAppColors.current
    Text(
        file.filename, Modifier.weight(1f), color = colors.textPrimary, fontSize = 14.sp,
        maxLines = 1, overflow = TextOverflow.Ellipsis,
    )
    Spacer(Modifier.width(8.dp))
    Text("+" + file.additions, color = colors.success, fontSize = 12.sp)
    Spacer(Modifier.width(6.dp))
    Text("-" + file.deletions, color = colors.danger, fontSize = 12.sp)
}
