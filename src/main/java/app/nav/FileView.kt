/*
 * Serializable screen for a file at a path, with an optional ref and optional highlight ranges.
 * withLines rebuilds the value with only lines replaced.
 */
package app.nav

import kotlinx.serialization.Serializable
import rc.HighlightRanges

@Serializable
public data class FileView(val owner: String, val name: String, val path: String, val ref: String?, val lines: HighlightRanges?) : Screen {
public companion object {
    public fun withLines(file: FileView, lines: HighlightRanges?): FileView {
        return FileView(file.owner, file.name, file.path, file.ref, lines)
    }
}
}
