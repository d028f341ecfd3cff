package com.pelbevex.data

/**
 * One file picked for upload: its content Uri, file name, target path in the repository and
 * size. skip is the reason it will not be uploaded (null to upload it); lfs marks a file that
 * goes to Git LFS.
 */
data class UploadItem(
    val uri: String,
    val name: String,
    val path: String,
    val size: Long,
    val skip: String? = null,
    val lfs: Boolean = false,
)
