/*
 * Draws one row of a lazy list and picks the layout by kind. Each secondary constructor fixes a
 * kind (1, 2 or 3) and passes its typed arguments into the untyped fields, which invoke casts back
 * to what that kind expects. Kinds 0 and 4 and above can only be reached through the primary
 * constructor. Click and download handlers are built inside remember blocks, so recomposition
 * reuses them until one of their keys changes. Every branch reads items at index, so index must be
 * in range.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelbevex.R
import com.pelbevex.data.Artifact
import com.pelbevex.data.Discussion
import com.pelbevex.data.LocalStarList
import com.pelbevex.data.RepositoryFileIndex
import com.pelbevex.data.RepositoryTreeEntry
import com.pelbevex.data.Session
import app.i18n.Strings
import app.nav.NavigationController
import app.theme.AppTheme
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import app.ui4.EventEmitter as OpenTreeEntry
import app.ui4.StarListActionCallback as WorkflowScreen

// List row content; `kind` selects which kind of row is rendered.
internal class RowContent(
    private val items: List<Any?>,
    private val callbacks: Any?,
    private val owner: Any?,
    private val label: Any?,
    private val subtitle: Any?,
    private val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * Kind 2, file tree row. The controller is stored in callbacks and the file index in owner,
     * the reverse of the parameter names, which matches the casts in branch 2.
     */
    constructor(
        items: List<Any?>,
        owner: NavigationController,
        label: String,
        subtitle: String,
        callbacks: RepositoryFileIndex,
    ) : this(items, owner, callbacks, label, subtitle, 2)

    /**
     * Kind 3, discussion row. Theme colors go to callbacks and the controller goes to owner.
     */
    constructor(
        items: ArrayList<Any?>,
        owner: NavigationController,
        label: String,
        subtitle: String,
        callbacks: ThemeColors,
    ) : this(items, callbacks, owner, label, subtitle, 3)

    /**
     * Kind 1, one-time code row. The clock state is passed in label and the account state in
     * subtitle.
     */
    constructor(
        items: List<Any?>,
        label: MutableLongState,
        callbacks: ThemeColors,
        subtitle: MutableState<*>,
        owner: Context,
    ) : this(items, callbacks, owner, label, subtitle, 1)

    override operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = compiled.composed(composer, changed) {
        when (kind) {
            // Artifact row. It is reachable only through the primary constructor, with colors in
            // callbacks, a Context in owner and plain strings in label and subtitle.
            0 -> {
                val colors = callbacks as ThemeColors
                val context = owner as Context
                val artifact = items[index] as Artifact
                val accountLabel = subtitle as String
                val label = label as String
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IssueUiUtils.IconImage(R.drawable.oc_package, colors.secondaryText)
                    Spacer(Modifier.width(10.dp))
                    Column(Modifier.weight(1f)) {
                        Text(artifact.name, color = colors.primaryText, fontSize = 14.sp)
                        // An extra localized suffix is added to the size line only when the
                        // artifact is expired.
                        Text(
                            IssueUiUtils.formatBytes(artifact.sizeInBytes) + if (artifact.expired) Strings.localize(" · 已过期") else "",
                            color = colors.secondaryText,
                            fontSize = 12.sp,
                        )
                    }
                    // Expired artifacts get no download button.
                    if (!artifact.expired) {
                        // The handler is keyed on every value it captures, so a change in any of
                        // them builds a new one. The trailing 1 here differs from the 2 passed in
                        // the discussion row.
                        val onDownload = remember(context, label, accountLabel, artifact) {
                            WorkflowScreen(context, label, accountLabel, artifact, 1)
                        }
                        IssueUiUtils.IconButton(R.drawable.oc_download, onDownload)
                    }
                }
            }

            1 -> {
                val colors = callbacks as ThemeColors
                val secret = items[index] as String
                val clock = label as MutableLongState
                val accountLabel = subtitle as MutableState<*>
                val context = owner as Context
                // Reading longValue during composition subscribes this row to the clock, so each
                // clock update recomposes it.
                val now = clock.longValue
                // Because now is a key, the code is recomputed on every clock change, not only
                // when a new period starts.
                val code = remember(secret, now) { Session.totpCode(secret) }
                // Seconds left in the current 30-second code period
                val seconds = (30L - (clock.longValue / 1000L % 30L)).toInt()
                IssueUiUtils.SectionContainer {
                    // The token content is invoked directly with the current composer and a zero
                    // change mask.
                    TokenSettingsContent(code, colors, seconds, secret, accountLabel, context).invoke(currentComposer, 0)
                }
            }

            2 -> {
                val fileIndex = owner as RepositoryFileIndex
                val entry = items[index] as RepositoryTreeEntry
                val navController = callbacks as NavigationController
                val label = label as String
                val subtitle = subtitle as String
                // The open handler is rebuilt only when the controller, entry, either string or
                // the file index changes.
                val onOpen = remember(navController, entry, label, subtitle, fileIndex) {
                    OpenTreeEntry(navController, entry, label, subtitle, fileIndex)
                }
                Row(
                    Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val accent = AppTheme.shapes.current
                    // The directory check runs before the extension check, so a tree entry with a
                    // media-like name still gets the folder icon.
                    val iconRes = when {
                        entry.type == "tree" -> R.drawable.oc_file_directory_fill
                        fileExtension(entry.path) in mediaExtensions -> R.drawable.oc_file_media
                        else -> R.drawable.oc_file
                    }
                    // Directories are tinted with the accent color, and all other entries use the
                    // secondary text color.
                    IssueUiUtils.IconImage(
                        iconRes,
                        if (entry.type == "tree") accent.accent else accent.secondaryText,
                    )
                    Text(
                        entry.path,
                        Modifier.weight(1f).padding(start = 12.dp),
                        color = accent.primaryText,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
                // The divider sits outside the clickable Row, so it is not part of the tap target.
                IssueUiUtils.ListDivider()
            }

            3 -> {
                val colors = callbacks as ThemeColors
                val discussion = items[index] as Discussion
                val rootController = owner as NavigationController
                val rootRouteId = label as String
                val accountLabel = subtitle as String
                // The trailing 2 separates this callback from the artifact variant that is built
                // with 1.
                val onOpen = remember(rootController, rootRouteId, accountLabel, discussion) {
                    WorkflowScreen(rootController, rootRouteId, accountLabel, discussion, 2)
                }
                Column(
                    Modifier.fillMaxWidth().clickable(onClick = { onOpen() }).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    Text(
                        discussion.title,
                        color = colors.primaryText,
                        fontWeight = m4.k_2.V,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                    )
                    ProfileComposables.drawDiscussionMeta(discussion, "#${discussion.number} · ${discussion.category.name}")
                    // The author falls back to the literal ghost when it is missing. Answered,
                    // closed and locked each append their own localized suffix, in that order.
                    Text(
                        "${discussion.author?.login ?: "ghost"} · ${IssueUiUtils.formatRelativeTime(discussion.updatedAt)}${if (discussion.answered) Strings.localize(" · 已解答") else ""}${if (discussion.closed) Strings.localize(" · 已关闭") else ""}${if (discussion.locked) Strings.localize(" · 已锁定") else ""}",
                        color = colors.secondaryText,
                        fontSize = 12.sp,
                    )
                }
                IssueUiUtils.ListDivider()
            }

            else -> {
                val list = items[index] as LocalStarList
                // These casts are unchecked because generic types are erased at runtime. A state
                // holding another type is only detected when its value is used.
                val selectedLists = callbacks as MutableState<Set<String>>
                val customStarsMode = owner as MutableState<Boolean>
                val follows = label as MutableState<Boolean>
                val archivesMode = subtitle as MutableState<Boolean?>
                val selected = list.id in selectedLists.value
                // The row is enabled only when customStarsMode and follows are both false and
                // archivesMode is true or the list is already selected. For example, with
                // archivesMode null an unselected list is disabled while a selected one stays
                // enabled. The action is remembered with selected and list as keys, so a change to
                // either rebuilds it.
                ProfileComposables.ToggleOption(
                    title = list.name,
                    active = false,
                    description = Strings.format("{0} 个仓库", list.repositories.size),
                    selected = selected,
                    enabled = !customStarsMode.value && !follows.value && (archivesMode.value == true || selected),
                    progress = 0f,
                    action = remember(selected, list) { StarListToggleAction(selected, list, selectedLists) },
                )
            }
        }
    }
}
