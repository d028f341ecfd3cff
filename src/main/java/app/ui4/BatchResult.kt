package app.ui4

/** The outcome of a batch: counts, the failed ids, the last error message and the ids skipped after a cancel. */
data class BatchResult(
    val succeeded: Int,
    val failed: Int,
    val failedIds: List<String>,
    val error: String?,
    val skipped: Int,
)
