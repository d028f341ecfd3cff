package app.ui4

/** One choice of an issue filter picker: [label] is shown, [value] goes into the query (IssueQueryCallback). */
data class SelectOption(val label: String, val value: String)
