/*
 * Pure helpers for a download manager: they cap how many downloads run at once, pick which queued
 * entries to start, decide when a download counts as slow or worth retrying, trim inactive history
 * and turn error codes or stall states into localized user messages. keysToPromote relies on
 * canStartNext for its limit check; the other functions stand alone and share no state.
 */
package com.pelbevex.data

import app.i18n.Strings

// 同时进行的下载上限；超过的进等待队列。
const val MAX_CONCURRENT_DOWNLOADS = 3

/**
 * The comparison is strict: with the default limit of 3, two running downloads allow another start
 * and three do not.
 */
fun canStartNext(running: Int, limit: Int = MAX_CONCURRENT_DOWNLOADS): Boolean = running < limit

// HTTP/存储失败 → 面向用户的中文文案。
fun downloadFailureMessage(code: Int): String = when (code) {
    // Specific codes are matched before the 500..599 range, and any other code falls through to
    // the generic network message.
    401 -> Strings.localize("需要登录 GitHub 后才能下载")
    403, 404 -> Strings.localize("没有下载权限，或资源已经删除")
    407 -> Strings.localize("网络代理需要认证，请检查代理设置")
    451 -> Strings.localize("该资源因法律原因无法下载")
    429 -> Strings.localize("请求过于频繁，请稍后重试")
    1008 -> Strings.localize("下载中断且无法续传，请重新下载")
    1004 -> Strings.localize("数据传输中断，请检查网络后重试")
    1006 -> Strings.localize("存储空间不足，请清理后重试")
    1009 -> Strings.localize("同名文件已存在，请重试")
    1007 -> Strings.localize("存储设备不可用")
    1001 -> Strings.localize("无法写入文件，请检查下载目录")
    1005 -> Strings.localize("下载地址跳转过多")
    in 500..599 -> Strings.localize("服务器暂时不可用，请稍后重试")
    else -> Strings.localize("下载失败，请检查网络后重试")
}

// 历史最多保留 20 条非活动任务；返回超出的部分。
const val HISTORY_KEEP = 20

/**
 * Active tasks are never returned; the first keep inactive tasks in list order are kept, so 25
 * inactive tasks yield the last 5.
 */
fun historyOverflow(tasks: List<DownloadTask>, keep: Int = HISTORY_KEEP): List<DownloadTask> =
    tasks.filter { !it.active }.drop(keep)

// 按队列顺序挑出可以开始的任务：跳过暂停项，直到并发数达到上限。
fun keysToPromote(
    queue: List<QueueEntry>,
    active: Int,
    limit: Int = MAX_CONCURRENT_DOWNLOADS,
): List<String> {
    var run = active
    val out = ArrayList<String>()
    for (q in queue) {
        // Paused entries are passed over without using a slot, so later entries can still start.
        if (q.paused) continue
        // Example: with active = 1 and a queue of paused a, then b, c, d, the result is b and c.
        if (!canStartNext(run, limit)) break
        out.add(q.key)
        run++
    }
    return out
}

// 慢速判定：速度阈值（字节/秒）与观察窗口（毫秒）。
const val SLOW_BYTES_PER_SEC = 65536L
const val SLOW_WINDOW_MS = 45000L

// 下载时长超过窗口、平均速度低于阈值，且剩余量未知或在一个窗口内下不完时视为慢速。
fun isSlowDownload(elapsedMs: Long, downloadedBytes: Long, remainingBytes: Long?, waited: Boolean): Boolean {
    // Nothing counts as slow until the caller reports waiting and a full 45-second window has
    // passed.
    if (!waited || elapsedMs < SLOW_WINDOW_MS) return false
    // Speed is the average over the whole elapsed time, not over the last window.
    val bytesPerSec = downloadedBytes * 1000.0 / elapsedMs
    if (bytesPerSec >= SLOW_BYTES_PER_SEC) return false
    // Example: 900000 bytes in 45000 ms is 20000 B/s, enough for 900000 more bytes in one window,
    // so 1000000 remaining bytes is slow.
    return remainingBytes == null || remainingBytes > bytesPerSec * SLOW_WINDOW_MS / 1000.0
}

// 按错误码判断是否值得自动重试。网络抖动类重试；存储问题、权限/不存在/已删除不重试。
fun retryableDownloadFailure(code: Int): Boolean {
    // These four codes are rejected first, since the 400..599 check below would not reach them.
    if (code == 1006 || code == 1009 || code == 1007 || code == 1001) return false
    // Any 4xx outside this set, such as 429 or 400, is retried, and so is every 5xx.
    if (code in 400..599) return code !in setOf(401, 403, 404, 407, 451)
    return true
}

// 下载停滞时给用户的提示，只说明原因与可行操作。
fun stuckDownloadHint(directGithub: Boolean, slow: Boolean): String = when {
    // Slowness takes priority over the direct-GitHub case when both are true.
    slow -> Strings.localize("下载速度过慢，系统仍在继续；可取消或更换节点")
    directGithub -> Strings.localize("连接 GitHub 没有响应，系统仍在重试；可取消后重新下载")
    else -> Strings.localize("节点无响应，系统仍在重试；可取消或更换节点")
}
