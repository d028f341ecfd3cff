/*
 * Hashes the item's stream, opened on demand, with its declared size through GitUpload.hash.
 */
package com.pelbevex.data

import java.io.InputStream

fun hashUpload(open: (UploadItem) -> InputStream, item: UploadItem) =
  GitUpload.hash({ open(item) }, item.size)
