/*
 * Holds a key and a label, plus optional hint and detail text.
 */
package app.ui4

class LabeledEntry(
    val key: String,
    val label: String,
    val hint: String? = null,
    val detail: String? = null,
)
