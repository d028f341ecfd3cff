package app.ui4

import androidx.compose.ui.text.AnnotatedString

/** What the file viewer shows for one file, as FileFetcher loads it and ProjectPageLambda kind 0 draws it. */
sealed interface FileState

/** An image: it is not fetched as text, the image loader reads it. */
object LoadingFileState : FileState

/** A file that cannot be shown as text (a known binary type, or a NUL near its start). */
object BinaryFileState : FileState

/** A file that GitHub renders (Markdown): its HTML. */
class GitHubFileState(val content: String) : FileState

/** A text file: its [content] and its [lines], highlighted. */
class TextFileState(val content: String, val lines: List<AnnotatedString>) : FileState

/** The kinds of file FileFetcher tells apart, by the file's extension ([of]). */
object FileKinds {
    val noFetch = setOf("image")
    val binary = setOf("binary")
    val htmlRendered = setOf("markdown")

    private val images = setOf("png", "jpg", "jpeg", "gif", "webp", "bmp", "ico")
    private val binaries = setOf("zip", "jar", "aar", "apk", "gz", "tgz", "xz", "7z", "rar", "pdf", "so", "dll", "exe", "class", "bin", "ttf", "otf", "woff", "woff2", "mp3", "mp4", "mov", "webm")
    private val markdown = setOf("md", "markdown", "mdown", "mkd")

    /** The kind of the file at [path]: "image", "binary", "markdown" or "text". */
    fun of(path: String): String = when (path.substringAfterLast('/').substringAfterLast('.', "").lowercase()) {
        in images -> "image"
        in binaries -> "binary"
        in markdown -> "markdown"
        else -> "text"
    }
}
