package com.pelbevex.data

import java.io.File

/**
 * 发布下载好的缓存文件，返回发布后的文件名与文件标识。
 */
suspend fun publishFile(task: DownloadTask, partial: File): Downloads.Published = Downloads.publish(task, partial)
