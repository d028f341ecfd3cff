package app.ui4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.i18n.Strings
import app.nav.NavigationController
import app.nav.StarLists
import com.pelbevex.data.GitHub
import com.pelbevex.data.ListedRepository
import com.pelbevex.data.LocalStarList
import com.pelbevex.data.LocalStarListsStore
import com.pelbevex.data.Repo
import com.pelbevex.data.StarListAccount
import compiled.composed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A device list as the repository's lists sheet (StarListSheetContent) shows it: the [list] and whether the
 * repository is ticked in it ([selected]; a tick not saved yet differs from the stored list).
 */
data class StarList(val list: LocalStarList, val selected: Boolean)

/** Whether [list] holds [repo] (by full name, as the store matches it). */
private fun holds(list: LocalStarList, repo: ListedRepository): Boolean =
    list.repositories.any { it.fullName.equals(repo.fullName, ignoreCase = true) }

/**
 * The sheet's load and save of [repo]'s device lists (kind 6; the sheet's error row runs it again as its retry).
 * With ticks waiting ([pending]) it saves them: the lists ticked are those the repository joins, the others those it
 * leaves (LocalStarListsStore.setRepositoryLists), and an unstarred repository ([isStarred] false) only leaves lists;
 * else it reads the lists and the star. [saving] or [loading] is true meanwhile, the lists read land in [lists] with
 * the repository's memberships ticked, and a failure's message lands in [error].
 */
internal class SheetActions(
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val saving: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val repo: Repo,
    private val account: StarListAccount?,
    private val store: LocalStarListsStore,
    private val lists: MutableState<List<StarList>?>,
    private val pending: MutableState<Boolean>,
    private val isStarred: MutableState<Boolean?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val account = account ?: return
        if (loading.value || saving.value) return
        val save = pending.value
        val busy = if (save) saving else loading
        scope.launch {
            StarListBatch.guarded(busy, error) {
                val listed = ListedRepository.from(repo)
                val stored = withContext(Dispatchers.IO) {
                    if (save) {
                        val before = store.read(account).filter { holds(it, listed) }.map { it.id }.toSet()
                        val picked = lists.value.orEmpty().filter { it.selected }.map { it.list.id }.toSet()
                        store.setRepositoryLists(account, listed, before, if (isStarred.value == false) picked intersect before else picked)
                    } else {
                        store.read(account)
                    }
                }
                lists.value = stored.map { StarList(it, holds(it, listed)) }
                pending.value = false
                if (!save) isStarred.value = GitHub.isStarred(repo.owner.login, repo.name)
            }
        }
    }
}

/** The sheet's button (kind 0): closes the sheet ([onDismiss]) and opens the account's device lists to manage them. */
internal class ButtonAction(
    private val onDismiss: () -> Unit,
    private val navigator: NavigationController,
    private val account: StarListAccount?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        if (account != null) navigator.push(StarLists(account.login, null, true))
    }
}

/** The repository's lists sheet's button content. */
internal object SheetComposables {
    @JvmField
    val buttonContent: Function3<RowScope, Composer, Int, Unit> =
        { _, composer, changed -> composed(composer, changed) { Text(Strings.translate("管理本机列表")) } }
}
