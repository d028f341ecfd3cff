/*
 * Publishes a finished cache file on the IO dispatcher. If publishing throws, the task is marked
 * Failed. Otherwise the cache file is removed and the current list entry is marked Complete. Each
 * branch that writes a task then saves and pumps the queue.
 */
package com.pelbevex.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notification.Notifier
import app.i18n.text
import java.io.File

/**
 * 文件下载完成后的收尾：
 *  1) 在 IO 线程发布缓存文件；发布失败时把任务改为 Failed；
 *  2) 删除缓存文件，按当前记录把任务改写为已完成；
 *  3) 发已完成通知。
 * 两种结果都会落盘并推进队列。
 */
suspend fun finishTransfer(task: DownloadTask, partial: File, key: String) {
    val published = try {
        withContext(Dispatchers.IO) { publishFile(task, partial) }
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Cancellation is rethrown so that it is not recorded as a failed publish.
        throw e
    } catch (e: Exception) {
        AppLog.warn("download", "${task.filename}：${e.message ?: e.javaClass.simpleName}")
        Downloads.update(
            task.copy(
                state = DownloadState.Failed,
                errorMessage = text("无法保存到「下载」文件夹，请检查存储空间后重试"),
            )
        )
        Downloads.save()
        Downloads.pump()
        return
    }
    // The cache file is deleted only after publishing succeeds. If the key is no longer listed,
    // nothing is saved or pumped.
    partial.delete()
    // 任务已不在列表中时放弃收尾。
    val cur = Downloads.tasks.firstOrNull { it.key == key } ?: return
    // 按当前记录标记为已完成，总量缺失时以已下载量代替。
    Downloads.update(
        cur.copy(
            state = DownloadState.Complete,
            total = if (cur.total > 0) cur.total else cur.downloaded,
            errorMessage = null,
            filePath = published.filePath,
            contentUri = published.contentUri,
            filename = published.name,
            stalled = false,
        )
    )
    // The notification uses the published name, which replaces filename in the record.
    Notifier.show(Downloads.context, published.name, text("下载完成"))
    Downloads.save()
    Downloads.pump()
}
