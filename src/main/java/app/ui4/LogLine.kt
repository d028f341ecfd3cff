package app.ui4

/**
 * Plain holder for one log entry; kind is an Int with no meaning fixed here.
 */
internal data class LogLine(
    val ts: String,
    val text: String,
    val kind: Int,
)
