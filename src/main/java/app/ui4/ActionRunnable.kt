/*
 * Bundles several small UI callbacks into one zero-argument function object. The kind number picks
 * which branch invoke runs, and target, subject and state hold that branch's inputs as untyped
 * slots that are cast back when used. The two four-argument constructors differ only in the order
 * they take subject and state, so callers must put each value in the slot its branch reads. The
 * third constructor fixes kind 6 and stores the install lambda in state, and invoke always returns
 * Unit.
 */
package app.ui4

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState
import com.pelbevex.data.Notification
import com.pelbevex.data.Org
import com.pelbevex.data.Release
import com.pelbevex.data.Update
import app.i18n.Strings
import app.nav.Api2
import app.nav.NavigationController
import app.nav.OrgScreen
import app.nav.PagedSource
import app.nav.TaskRunner
import app.ui3.IssueUiUtils

class ActionRunnable private constructor(
    val kind: Int,
    val target: Any?,
    val subject: Any?,
    val state: Any?,
) : () -> Any {

    constructor(target: Any?, subject: Any?, state: MutableState<*>, kind: Int) : this(kind, target, subject, state)

    constructor(target: Any?, state: Any?, subject: Any?, kind: Int) : this(kind, target, subject, state)

    constructor(install: () -> Any?, info: Update.Info, context: Context) : this(6, context, info, install)

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val clipboard = target as Context
                // Only the first clip item is read, coerced to text through the context; a missing
                // clip, zero items or blank text all lead to the toast.
                val text = (clipboard.getSystemService("clipboard") as ClipboardManager).primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(clipboard)?.toString()
                // On non-blank text, state receives it and subject is reset to null; otherwise
                // neither state changes.
                if (text == null || text.isBlank()) {
                    IssueUiUtils.showToast(clipboard, Strings.tr("剪贴板里没有文字"))
                } else {
                    (state as MutableState<String?>).value = text
                    (subject as MutableState<String?>).value = null
                }
            }
            1 -> {
                val notification = target as Notification
                val set = subject as v2.t_2
                (state as MutableState<Boolean>).value = true
                // Toggles membership, so an id already in the set is removed and any other is
                // added; state is set to true first in both cases.
                if (set.contains(notification.id)) set.remove(notification.id) else set.add(notification.id)
            }
            2 -> {
                val controller = target as NavigationController
                val org = subject as Org
                (state as MutableState<Boolean>).value = false
                controller.pushScreen(OrgScreen(org.login))
            }
            3 -> {
                val source = target as PagedSource<Release>
                val dialogState = state as MutableState<Any?>
                val release = subject as Release
                dialogState.value = null
                // The request counter is bumped and any load job cancelled before the flags are
                // reset and the list is edited; every item whose id equals the release's id is
                // removed, not just the first.
                source.requestId++
                source.loadJob?.cancel(null)
                source.setLoading(false)
                source.setRefreshing(false)
                source.items.removeAll { it.id == release.id }
            }
            4 -> {
                val api = target as Api2
                val runner = subject as TaskRunner<*>
                val busy = state as MutableState<Boolean>
                // refresh(true) runs only when busy is false and the check on api returns true;
                // busy is read here but never set.
                if (!busy.value && ac.n_2.r0(api)) {
                    runner.refresh(true)
                }
            }
            5 -> {
                val action = target as () -> Unit
                val first = state as TaskRunner<*>
                val second = subject as TaskRunner<*>
                // The action runs synchronously before the two refreshes, state's runner first and
                // then subject's.
                action.invoke()
                first.refresh(true)
                second.refresh(true)
            }
            else -> {
                val context = target as Context
                val info = subject as Update.Info
                val install = state as () -> Unit
                install.invoke()
                Update.download(info)
                IssueUiUtils.showToast(context, Strings.tr("正在下载，完成后在下载记录中安装"))
            }
        }
        return Unit
    }
}
