package app.ui4

/**
 * Plain holder for one log entry; kind is an Int with no meaning fixed here.
 */
internal data class LogLine(
    val ts: String,
    val text: String,
    val kind: Int,
) {
    /** The line's kind as the log list's rows read it (ListItemContent kind 3). */
    val level: Int get() = kind

    /** The line's timestamp as the log list's rows read it. */
    val time: String get() = ts
}
