/*
 * Asks the system to open a downloaded task in another app. The readable URI is resolved on the IO
 * dispatcher. A toast is shown when there is no URI or when startActivity fails.
 */
package com.pelbevex.data

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.i18n.text
import app.ui3.IssueUiUtils.showToast

/**
 * 让系统用其它应用打开已下载文件。
 * 可读 URI 在 IO 线程解析；没有 URI 或没有应用可以打开时给出提示。
 */
suspend fun openFile(task: DownloadTask, ctx: Context) {
    // The MIME type comes from the task first, then from the filename, then falls back to a
    // generic binary type.
    val mime = task.mimeType ?: Downloads.mimeFor(task.filename) ?: "application/octet-stream"
    val uri = withContext(Dispatchers.IO) { readUri(ctx, task) }
    AppLog.info("download", "${text("打开文件：")}${task.filename} → ${uri?.toString() ?: text("无可用 URI")}")
    if (uri == null) {
        showToast(ctx, text("文件已被移动或删除，请重新下载"))
        return
    }
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, mime)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    runCatching { ctx.startActivity(intent) }
        .onSuccess {
            AppLog.info("download", text("已请求系统打开：") + task.filename)
        }
        .onFailure {
            AppLog.warn("download", "${text("没有应用可以打开 ")}${task.filename}：${it.message}")
            showToast(ctx, text("没有可以打开此文件的应用，文件已保存在「下载」文件夹"))
        }
}
