package app.navigation

import android.content.Context

import com.pelbevex.data.Downloads

import app.i18n.Strings
import app.ui3.IssueUiUtils.showToast

class HistoryClearTask(
    private val context: Context
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    private var kind = 0

    /**
     * The task as the history dialog's confirm actions launch it (ShowDialogAction): [kind] 1 clears the records
     * and deletes the files (同时删除文件), 2 clears the records and keeps the files (仅清空记录), 0 refreshes the widgets.
     */
    constructor(context: Context, continuation: kotlin.coroutines.Continuation<*>?, kind: Int) : this(context) {
        this.kind = kind
    }

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (kind) {
            1 -> clearAndNotify()
            2 -> clearKeepFiles()
            else -> refreshWidgets()
        }
    }

    suspend fun refreshWidgets() {
        WidgetUpdater(context).update()
    }

    suspend fun clearAndNotify() {
        // Passing true also deletes the files; the pair gives cleared records first, deleted files
        // second.
        val msg = Downloads.clearHistory(context, true)
        showToast(context, Strings.format("已清空 {0} 条记录，删除 {1} 个文件", arrayOf<Any>(msg.first, msg.second)))
    }

    /**
     * 清空 App 内的下载记录，**不**删除已下载的文件。
     */
    suspend fun clearKeepFiles() {
        // Only the record count is shown, since no files are removed here.
        val msg = Downloads.clearHistory(context, false)
        showToast(context, Strings.format("已清空 {0} 条记录，文件保留在「下载」文件夹", arrayOf<Any>(msg.first)))
    }
}
