package app.ui4

/** Labels of an issue search's sort keys (IssueSearchSort), as the search screens show them. */
object LabelFormatter {
    /** The label of [key] (`created`, `updated`, `comments`, `reactions`, `interactions`); another key as it is. */
    fun format(key: String): String = sortKeyLabel(key)
}
