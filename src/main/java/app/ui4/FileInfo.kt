package app.ui4

/**
 * What the file editor's footer knows of the file being edited: [crlf] is set when the file keeps CRLF line endings
 * (see RepoWrite.usesCrlf), and the footer's status line then says so.
 */
class FileInfo(@JvmField val crlf: Boolean)
