/*
 * Passes cumulative byte counts for the keyed task to Downloads.progress.
 */
package com.pelbevex.data

/**
 * 上报任务的累计进度（已下载字节数与总字节数）。
 */
suspend fun reportProgress(key: String, done: Long, total: Long) {
    Downloads.progress(key, done, total)
}
