/*
 * Starts a transfer by passing only the task's key to Downloads.runTransfer.
 */
package com.pelbevex.data

suspend fun launchTransfer(task: DownloadTask) {
    Downloads.runTransfer(task.key)
}
