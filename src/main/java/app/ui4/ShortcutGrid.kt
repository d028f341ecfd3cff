package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.background.DispatchLambda
import app.theme.LocalAppColors
import app.ui3.IssueUiUtils.IconImage
import compiled.composed

/** Shortcuts in each row of the grid. */
private const val SHORTCUTS_PER_ROW = 4

/**
 * The grid of shortcuts ([HomeShortcut]): the home screen's quick entries (GistItemsContent, as `ListSection`) and a
 * repository's "collaboration and management" entries (RepoContentLambda kind 1). Each tile shows its icon in its
 * colour over its label and runs its click; it is announced as "open <label>" (app.background.DispatchLambda 22).
 */
@Composable
@JvmName("ShortcutGridComposable")
fun ShortcutGrid(items: List<*>) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
        for (row in items.chunked(SHORTCUTS_PER_ROW)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                for (item in row) {
                    val shortcut = item as HomeShortcut
                    @Suppress("UNCHECKED_CAST")
                    val announce = DispatchLambda(22, shortcut) as SemanticsPropertyReceiver.() -> Unit
                    Column(
                        Modifier.weight(1f).clip(RoundedCornerShape(8.dp)).clickable(onClick = shortcut.onClick)
                            .semantics(properties = announce).padding(vertical = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Box(
                            Modifier.size(40.dp).clip(RoundedCornerShape(10.dp)).background(shortcut.color.copy(alpha = 0.12f)),
                            contentAlignment = Alignment.Center,
                        ) {
                            IconImage(shortcut.icon, shortcut.color, 20.dp)
                        }
                        Spacer(Modifier.height(4.dp))
                        Text(shortcut.label, color = colors.primaryText, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                }
                // A short last row keeps its tiles in the columns of the rows above.
                repeat(SHORTCUTS_PER_ROW - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/** The grid in compiled form (explicit Composer and changed bits), as RepoContentLambda calls it. */
fun ShortcutGrid(items: List<*>, composer: Composer, changed: Int) = composed(composer, changed) { ShortcutGrid(items) }
