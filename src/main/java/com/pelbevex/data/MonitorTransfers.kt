/*
 * Polls Downloads.tick every 500 ms while any task is Running or Preparing.
 */
package com.pelbevex.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 队列监测循环：每 0.5 秒调用一次 Downloads.tick()，
 * 直到没有处于下载中或准备中的任务，或协程被取消。
 */
suspend fun CoroutineScope.monitorTransfers() {
    // The first tick and delay happen before any state check, so tick runs at least once even when
    // no task is active.
    Downloads.tick() // 立即调度一次
    delay(500)
    while (isActive) {
        val hasActive = Downloads.tasks.any {
            it.state == DownloadState.Running || it.state == DownloadState.Preparing
        }
        if (!hasActive) break // 没有正在下载的，调度循环结束
        Downloads.tick()
        delay(500)
    }
}
