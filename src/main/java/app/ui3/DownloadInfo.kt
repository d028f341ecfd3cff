package app.ui3

/**
 * What the download sheet of a release shows for one file (a release asset or a source archive): the [fileName]
 * and the [url] it is fetched from, whether the request goes [authenticated] through the API, the [details] as
 * label-value rows, and the file's [contentType] when known.
 */
data class DownloadInfo(
    val fileName: String,
    val url: String,
    val authenticated: Boolean,
    val details: List<Pair<String, String>>,
    val contentType: String?,
)
