package com.pelbevex.data

/**
 * 解析刚开始的任务的下载资源。
 */
suspend fun loadSource(started: DownloadTask) = Downloads.resolveSource(started)
