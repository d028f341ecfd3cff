/*
 * Computes GitLfs.digest over a stream that is opened for item only when requested.
 */
package com.pelbevex.data

import java.io.InputStream

fun digestUpload(open: (UploadItem) -> InputStream, item: UploadItem) =
  GitLfs.digest({ open(item) })
