package com.pelbevex.data

import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Locale
import app.i18n.Strings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Rules for writing to a repository: text encoding for the editor, branch-name checks, commit
 * messages, write-error classification and change notification.
 */
object RepoWrite {

    /** Change kind for code (contents, branches) writes. */
    const val CODE = "code"

    /** Change kind for Actions writes. */
    const val ACTIONS = "actions"

    /** Largest existing file the in-app editor opens, in bytes. */
    const val MAX_EDIT_BYTES = 1_000_000L

    /** Largest text a draft restores, in characters. */
    const val MAX_DRAFT_CHARS = 60_000

    /**
     * Drops the cached API responses for [owner]/[name] on the IO dispatcher, then reports a
     * change of [kind] to [RepoChanges] on the main dispatcher.
     */
    suspend fun changed(owner: String, name: String, kind: String = CODE) {
        // Cache invalidation runs first, so anything that refreshes on the change signal reads
        // fresh data instead of a stale cached response.
        withContext(Dispatchers.IO) { Api.invalidate("/repos/$owner/$name") }
        // The change is reported on the main dispatcher, so observers of RepoChanges are updated
        // from one thread.
        withContext(Dispatchers.Main) { RepoChanges.bump(owner, name, kind) }
    }

    /** Base64-encode [text] for the contents API. */
    fun encode(text: String): String =
        Base64.getEncoder().encodeToString(text.toByteArray(StandardCharsets.UTF_8))

    /**
     * Decode the contents API's base64 [content] to UTF-8 text, or null when it isn't valid base64,
     * isn't valid UTF-8 or carries a NUL.
     */
    fun decode(content: String): String? {
        // The MIME decoder skips the line breaks that the contents API puts inside its base64
        // content; the basic decoder would reject them.
        val bytes = runCatching { Base64.getMimeDecoder().decode(content) }.getOrNull() ?: return null
        val text = runCatching {
            // REPORT makes a malformed byte throw instead of turning into a replacement character,
            // so a binary file gives null and is not opened as corrupted text.
            StandardCharsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(bytes)).toString()
        }.getOrNull() ?: return null
        // A NUL character is treated as a sign of binary content, even when the bytes are valid
        // UTF-8.
        return if (text.indexOf('\u0000') >= 0) null else text
    }

    /** True when the text uses CRLF line endings. */
    fun usesCrlf(text: String): Boolean = text.contains("\r\n")

    /** [text] for the editor: always LF. */
    fun toEditor(text: String): String = text.replace("\r\n", "\n")

    /**
     * The text written back: normalized to LF, then restored to CRLF when [originalCrlf],
     * otherwise left as it is.
     */
    fun fromEditor(text: String, originalCrlf: Boolean): String =
        if (originalCrlf) text.replace("\r\n", "\n").replace("\n", "\r\n") else text

    /** How many lines the text has (an empty text counts as one line). */
    fun lineCount(text: String): Int = text.count { it == '\n' } + 1

    /**
     * True when [name] is a legal git branch name: non-blank, at most 250 characters, no `/` at
     * either end, no trailing `.`, no leading `-`, no `.lock` ending, not `@`, no `..`, `//` or
     * `@{`, and no whitespace, control characters or any of `~^:?*[\`.
     */
    fun validBranch(name: String): Boolean {
        // Returns false as soon as any rule fails. For example, "feature/x" passes, while "a..b"
        // and "x.lock" fail.
        if (name.isBlank() || name.length > 250) return false
        if (name.startsWith('/') || name.endsWith('/')) return false
        if (name.endsWith('.') || name.startsWith('-')) return false
        if (name.endsWith(".lock") || name == "@") return false
        if (".." in name || "//" in name || "@{" in name) return false
        return name.none { it.isWhitespace() || it.isISOControl() || it in "~^:?*[\\" }
    }

    /**
     * A new branch name not in [existing]: "<branch>-patch-1", "<branch>-patch-2", … (or
     * "patch-1", … when [defaultBranch] is blank), compared case-insensitively.
     */
    fun patchBranch(defaultBranch: String?, existing: Collection<String>): String {
        // A blank or null default branch falls back to "patch", so the result is "patch-1" and
        // never "-patch-1".
        val base = defaultBranch?.takeUnless { it.isBlank() }?.let { "$it-patch" } ?: "patch"
        val taken = existing.map { it.lowercase(Locale.ROOT) }.toSet()
        var n = 1
        // Case-insensitive matching avoids clashes on case-insensitive filesystems. If
        // "Main-patch-1" is taken, the result is "main-patch-2".
        while ("$base-$n".lowercase(Locale.ROOT) in taken) n++
        return "$base-$n"
    }

    /**
     * A commit message from the sheet fields: the subject alone, or subject + blank line + body
     * when the body isn't blank.
     */
    fun commitMessage(summary: String, description: String): String {
        // The subject is trimmed even when the body is empty. An empty summary with a body yields
        // a message that starts with the blank line.
        val s = summary.trim()
        return if (description.isBlank()) s else "$s\n\n${description.trim()}"
    }

    /** True for an HTTP 422 failure whose message says "already exists". */
    fun isAlreadyExists(e: Throwable): Boolean =
        e is ApiException && e.code == 422 && e.message.contains("already exists", ignoreCase = true)

    /** True for a stale-sha / conflict write (HTTP 409, or 422 mentioning "sha"). */
    fun isShaConflict(e: Throwable): Boolean =
        e is ApiException && (e.code == 409 || (e.code == 422 && e.message.contains("sha", ignoreCase = true)))

    /** Files [uploadInBatches] writes in one commit. */
    private const val UPLOAD_BATCH = 100

    /** One picked file's outcome in [uploadInBatches]: the commit that wrote [path], or the [error] that kept it out. */
    class FileResult(val path: String, val commitSha: String?, val error: String?)

    /**
     * Commits [files] to branch [title] of [owner]/[repo] through [GitUpload.run], [UPLOAD_BATCH] files a commit, each
     * commit with [message]; the first builds on [target]'s base ref (a new branch when [overwrite]), the next ones on
     * the branch. A failed batch leaves its files with the error and the next batch goes on. [onProgress] hears the
     * files done and their count, the bytes done and their total, the file in work and its stage, over all files.
     * Files are read through the application's content resolver.
     */
    suspend fun uploadInBatches(
        owner: String,
        repo: String,
        target: WriteTarget,
        title: String,
        overwrite: Boolean,
        message: String,
        files: List<UploadItem>,
        onProgress: (Int, Int, Long, Long, String, UploadStage?) -> Unit,
    ): List<FileResult> {
        val totalBytes = files.sumOf { it.size }
        val results = ArrayList<FileResult>()
        // Whether a batch has committed to the branch; a batch with nothing new makes no commit (nor the new branch).
        var wrote = false
        var filesDone = 0
        var bytesDone = 0L
        for (batch in files.chunked(UPLOAD_BATCH)) {
            val base = if (wrote) title else target.baseRef
            try {
                val result = GitUpload.run(
                    owner, repo, title, message, batch, base, overwrite && !wrote,
                    { item -> UploadSource.open(Downloads.context, item.uri) ?: throw ApiException(-1, GitUpload.UNREADABLE) },
                    { p -> onProgress(filesDone + p.current, files.size, bytesDone + p.bytesDone, totalBytes, p.currentFile, p.stage) },
                    {},
                )
                wrote = wrote || result.written > 0
                batch.mapTo(results) { FileResult(it.path, result.sha, null) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                batch.mapTo(results) { FileResult(it.path, null, GitUpload.explain(e, null)) }
            }
            filesDone += batch.size
            bytesDone += batch.sumOf { it.size }
        }
        if (results.any { it.error == null }) changed(owner, repo)
        return results
    }

    /** "[headline]：3 个文件已提交，1 个失败" for [uploadInBatches]' results. */
    fun uploadSummary(results: List<FileResult>, headline: String): String {
        val failed = results.count { it.error != null }
        val done = Strings.format("{0}：{1} 个文件已提交", headline, results.size - failed)
        return if (failed == 0) done else done + Strings.format("，{0} 个失败", failed)
    }

    /** [uploadInBatches]' paths by outcome: under null the files written, under each error the files it kept out. */
    fun triage(results: List<FileResult>): Map<String?, List<String>> = results.groupBy({ it.error }, { it.path })
}
