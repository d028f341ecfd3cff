package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.i18n.Strings
import app.ui3.IssueUiUtils
import com.pelbevex.data.Gist
import com.pelbevex.data.LocalStarList
import com.pelbevex.data.LocalStarListsStore
import com.pelbevex.data.StarListAccount

/**
 * A tap over three captures; kind 25 copies a gist file's content (ScreenSections index 7) and says so, kind 16
 * writes a device star list's name and description to the device's lists (CapturedAction kind 1: the store, the
 * account, the edited list).
 */
class ActionInvoker(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 16) {
            val list = third as LocalStarList
            (first as LocalStarListsStore).update(second as StarListAccount, list.id, list.name, list.description)
            return
        }
        val context = first as Context
        val fileName = third as String
        val content = (second as Gist).files[fileName]?.content.orEmpty()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(fileName, content))
        IssueUiUtils.showToast(context, Strings.localize("已复制"))
    }
}
