package app.ui4

/** Whether the text being edited differs from the [original] it started from (closing then asks first). */
internal fun isEdited(original: String, current: String): Boolean = current != original
