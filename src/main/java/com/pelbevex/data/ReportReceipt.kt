/*
 * On the main dispatcher, reports one pending file of a batch as sending through
 * GitUpload.runStep.
 */
package com.pelbevex.data

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.i18n.Strings

suspend fun reportReceipt(
    index: Int,
    sha: String,
    scanned: GitUpload.Scanned,
    part: List<Pending>,
    batchNote: String,
    onProgress: (String) -> Unit,
    done: Ref.IntRef,
    files: List<UploadItem>,
    bytesDone: Ref.LongRef,
    total: Long,
) = withContext(Dispatchers.Main) {
  // Falls back to a localized noun when the sha has no label.
  val label = scanned.labelOf[sha] ?: Strings.localizedAs("文件", "noun")
  // The index is shown one-based, so index 0 of three parts shows as 1/3.
  GitUpload.runStep(
      onProgress,
      done,
      files,
      bytesDone,
      total,
      Strings.format("上传 {0}（{1}/{2}）{3}", label, index + 1, part.size, batchNote),
      UploadStage.Sending)
}
