/*
 * Screen value of owner, name, nullable ref and path (default empty), serialized by
 * UploadFilesSerializer.
 */
package app.nav

import kotlinx.serialization.Serializable

@Serializable(with = UploadFilesSerializer::class) data class UploadFilesScreen(val owner: String, val name: String, val ref: String?, val path: String = "") : Screen {
    override fun toString() = "UploadFiles(owner=$owner, name=$name, ref=$ref, path=$path)"
}
