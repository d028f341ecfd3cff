package com.pelbevex.data

import android.content.Context

/** 删除一条任务对应的文件，返回是否删除成功。 */
suspend fun deleteFileOk(ctx: Context, task: DownloadTask): Boolean = Downloads.deleteFileQuiet(ctx, task)
