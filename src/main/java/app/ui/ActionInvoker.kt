package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.i18n.Strings
import app.ui3.IssueUiUtils
import com.pelbevex.data.Gist

/** A tap over three captures; kind 25 copies a gist file's content (ScreenSections index 7) and says so. */
class ActionInvoker(private val context: Context, private val gist: Gist, private val fileName: String, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val content = gist.files[fileName]?.content.orEmpty()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(fileName, content))
        IssueUiUtils.showToast(context, Strings.localize("已复制"))
    }
}
