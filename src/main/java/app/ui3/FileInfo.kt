package app.ui3

/**
 * A file offered for download in the file sheet: the name it is saved under, its download link, whether
 * it comes from a private repository, the label/value rows shown above the copy buttons (rows with a
 * blank value are left out) and its MIME type when known. The release list names it DownloadInfo.
 */
class FileInfo(
    @JvmField val name: String,
    @JvmField val url: String,
    @JvmField val isPrivate: Boolean,
    @JvmField val details: List<Pair<String, String>>,
    @JvmField val mimeType: String?,
)
