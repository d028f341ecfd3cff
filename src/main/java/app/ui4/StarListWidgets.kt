package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.ui3.IssueUiUtils

/** Parts of the star lists' pages (StarListContent2, StarListScreen). */
object StarListWidgets {
    /** The card of a source without lists: [icon], [title], [description] and, when given, the action's button. */
    @JvmStatic
    fun emptyListCard(
        icon: Int, title: String, description: String, modifier: Modifier?, actionLabel: String?, actionIcon: Int?,
        onAction: Function0<*>?, composer: Composer, changed: Int, defaults: Int,
    ) = compiled.composed(composer, changed) {
        val colors = LocalAppColors.current
        Column((modifier ?: Modifier).padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
            IssueUiUtils.IconImage(icon, null, 32f)
            Text(title, Modifier.padding(top = 8.dp), color = colors.textPrimary, fontSize = 15.sp, textAlign = TextAlign.Center)
            if (description.isNotEmpty()) Text(description, Modifier.padding(top = 4.dp), color = colors.textSecondary, fontSize = 13.sp, textAlign = TextAlign.Center)
            if (actionLabel != null && onAction != null) {
                IssueUiUtils.ActionButton(actionLabel, Modifier.padding(top = 12.dp), primary = true, icon = actionIcon) { onAction.invoke() }
            }
        }
    }

    /**
     * The head of an open GitHub list (StarListScreen): its [name], [description], private or public, the [loaded]
     * count and, for its owner, a [note].
     */
    @JvmStatic
    fun listHeader(
        name: String, description: String, isPrivate: Boolean, loaded: String, note: String?, modifier: Modifier?,
        composer: Composer, changed: Int,
    ) = compiled.composed(composer, changed) {
        val colors = LocalAppColors.current
        Column((modifier ?: Modifier).padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(name, color = colors.textPrimary, fontSize = 17.sp)
            if (description.isNotEmpty()) Text(description, color = colors.textSecondary, fontSize = 13.sp)
            Text(app.i18n.Strings.translate(if (isPrivate) "私有" else "公开") + " · " + loaded, color = colors.textSecondary, fontSize = 12.sp)
            if (note != null) Text(note, color = colors.textSecondary, fontSize = 12.sp)
        }
    }
}

/** Contents of the star lists' buttons (StarListScreen): the notice row's 重试, the GitHub lists' header's 刷新 (c2.t3 kind 6). */
object StarListComposables {
    @JvmField
    val headerButtonContent: Function3<Any?, Any?, Any?, Any?> = { _, composer, changed ->
        compiled.composed(composer as Composer, changed as Int) { Text(app.i18n.Strings.translate("重试")) }
    }

    @JvmField
    val actionIconContent: Function3<Any?, Any?, Any?, Any?> = { _, composer, changed ->
        compiled.composed(composer as Composer, changed as Int) {
            IssueUiUtils.IconImage(com.pelbevex.R.drawable.oc_sync, LocalAppColors.current.accent, 16f)
            Text(app.i18n.Strings.translate("刷新"), Modifier.padding(start = 4.dp))
        }
    }
}

/** A repository's card (RepoPagedListItem: a starred repository offered to a GitHub list, added on a tap while [enabled]). */
object RepoCards {
    @JvmStatic
    fun RepoCard(repo: com.pelbevex.data.Repo, enabled: Boolean, onClick: (() -> Unit)?, composer: Composer, changed: Int) = compiled.composed(composer, changed) {
        androidx.compose.foundation.layout.Box(Modifier.clickable(enabled = enabled && onClick != null) { onClick?.invoke() }) { app.ui3.AvatarImage.RepoItem(repo, true) }
    }
}
