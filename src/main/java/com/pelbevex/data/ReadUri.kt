package com.pelbevex.data

import android.content.Context
import android.net.Uri

/** 解析任务对应文件的可读 URI，找不到时返回 null。 */
suspend fun readUri(ctx: Context, task: DownloadTask): Uri? = Downloads.readableUri(ctx, task)
