package com.pelbevex.data

import app.i18n.Strings
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.MessageDigest
import kotlin.jvm.internal.Ref

/**
 * Uploading picked files to a repository through the Git data model: names and paths are
 * cleaned here, every file is hashed as a git blob, and the commit is written with the
 * account's identity. Progress goes out as [UploadProgress] text.
 */
object GitUpload {
    /** The message of a file that could not be opened or read. */
    val UNREADABLE: String get() = Strings.localize("文件读取失败，请重新选择后再上传")

    /** Longest file name git hosts accept, in UTF-8 bytes. */
    private const val MAX_NAME_BYTES = 255

    /** The scan of the picked files: which blob sha stands for which file (for progress). */
    class Scanned(val labelOf: Map<String, String>)

    /** The picked files after triage, and how many were dropped as duplicates. */
    class Triage(val items: List<UploadItem>, val dropped: Int)

    /**
     * A file or folder name fit for a repository path: trimmed, without control characters or
     * slashes; null for an empty name, "." / "..", `.git`, or one longer than 255 bytes.
     */
    fun sanitizeName(raw: String?): String? {
        val name = raw?.filterNot { it.isISOControl() || it == '/' || it == '\\' }?.trim() ?: return null
        if (name.isEmpty() || name == "." || name == "..") return null
        if (name.equals(".git", ignoreCase = true)) return null
        if (name.toByteArray(Charsets.UTF_8).size > MAX_NAME_BYTES) return null
        return name
    }

    /**
     * The repository path of a picked file: [base] (the target folder), then its folders
     * [dirs] and its [name], each segment cleaned; null when any segment is unusable.
     */
    fun pathOf(base: String, dirs: List<String>, name: String): String? {
        val segments = ArrayList<String>()
        for (seg in base.split('/')) {
            if (seg.isBlank()) continue
            segments += sanitizeName(seg) ?: return null
        }
        for (seg in dirs) segments += sanitizeName(seg) ?: return null
        segments += sanitizeName(name) ?: return null
        return segments.joinToString("/")
    }

    /** The files that will be uploaded: those without a skip reason. */
    fun usable(items: List<UploadItem>): List<UploadItem> = items.filter { it.skip == null }

    /** One entry per target path (the last pick wins), in the order first picked. */
    fun triage(items: List<UploadItem>): Triage {
        val byPath = LinkedHashMap<String, UploadItem>()
        for (item in items) {
            val key = item.path.lowercase()
            byPath.remove(key)
            byPath[key] = item
        }
        val kept = items.filter { byPath[it.path.lowercase()] === it }
        return Triage(kept, items.size - kept.size)
    }

    /** The commit message, or the default one when the user left it blank. */
    fun commitMessage(message: String): String =
        message.trim().ifEmpty { Strings.localize("通过 PelbeVex 上传文件") }

    /** A git identity line: `name <id+name@users.noreply.github.com> seconds +0000`. */
    fun identOf(name: String, id: Long, epochSeconds: Long): String {
        val mail = if (id > 0) "$id+$name@users.noreply.github.com" else "$name@users.noreply.github.com"
        return "$name <$mail> $epochSeconds +0000"
    }

    /** The git blob sha of a stream of [size] bytes; the stream must hold exactly that many. */
    fun hash(open: () -> InputStream, size: Long): String {
        val sha = MessageDigest.getInstance("SHA-1")
        sha.update("blob $size\u0000".toByteArray(Charsets.UTF_8))
        var read = 0L
        open().use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                sha.update(buffer, 0, n)
                read += n
            }
        }
        if (read != size) throw ApiException(-1, UNREADABLE)
        return sha.digest().joinToString("") { "%02x".format(it) }
    }

    /** Reports one step: [text] with the file count and bytes so far. */
    fun runStep(
        onProgress: (String) -> Unit,
        done: Ref.IntRef,
        files: List<UploadItem>,
        bytesDone: Ref.LongRef,
        total: Long,
        text: String,
        stage: UploadStage,
    ) {
        val progress = UploadProgress(files.size, done.element, text, total, bytesDone.element, stage)
        onProgress(progressLabel(progress))
    }

    /** "text · 3/10 · 1.2 MB / 4.0 MB" */
    @JvmStatic
    fun progressLabel(progress: UploadProgress): String {
        val parts = ArrayList<String>()
        if (progress.currentFile.isNotBlank()) parts += progress.currentFile
        if (progress.total > 0) parts += "${progress.current}/${progress.total}"
        if (progress.totalBytes > 0) parts += progressBytes(progress)
        return parts.joinToString(" · ")
    }

    @JvmStatic
    fun progressBytes(progress: UploadProgress): String =
        "${size(progress.bytesDone)} / ${size(progress.totalBytes)}"

    private fun size(bytes: Long): String = when {
        bytes >= 1024L * 1024 * 1024 -> "%.1f GB".format(bytes / (1024.0 * 1024 * 1024))
        bytes >= 1024L * 1024 -> "%.1f MB".format(bytes / (1024.0 * 1024))
        bytes >= 1024L -> "%.1f KB".format(bytes / 1024.0)
        else -> "$bytes B"
    }

    /** What the user is told when an upload fails; [sha] is a commit already written, if any. */
    fun explain(t: Throwable, sha: String?): String {
        val reason = when (t) {
            is ApiException -> when (t.code) {
                401 -> Strings.localize("登录已失效，请重新登录")
                403 -> Strings.localize("没有写入该仓库的权限")
                404 -> Strings.localize("仓库或分支不存在")
                409, 422 -> t.message ?: Strings.localize("分支已被更新，请刷新后重试")
                else -> t.message ?: Strings.localize("上传失败")
            }
            is java.io.IOException -> Strings.localize("网络中断，请检查网络后重试")
            else -> t.message ?: t.javaClass.simpleName
        }
        return if (sha != null) {
            reason + Strings.format("（提交 {0} 已生成）", sha.take(7))
        } else reason
    }

    // ---- openers of the payloads a pack or hash pass reads ----

    @JvmStatic
    fun openBytes(bytes: ByteArray): InputStream = ByteArrayInputStream(bytes)

    @JvmStatic
    fun wrapBytes(bytes: ByteArray): InputStream = ByteArrayInputStream(bytes)

    @JvmStatic
    fun bytesSource(bytes: ByteArray): InputStream = ByteArrayInputStream(bytes)

    /** The serialized tree object's bytes. */
    @JvmStatic
    fun treeEntry(obj: GitTree.Object): InputStream = ByteArrayInputStream(obj.bytes)

    @JvmStatic
    fun openItem(open: (UploadItem) -> InputStream, item: UploadItem): InputStream = open(item)

    @JvmStatic
    fun openItemContent(open: (UploadItem) -> InputStream, item: UploadItem): InputStream = open(item)

    /** LFS progress of a batch: [done] files and [bytes] sent, [current] the file in work. */
    @JvmStatic
    fun onBatchProgress(onProgress: (UploadProgress) -> Unit, items: ArrayList<UploadItem>, stamp: Long, done: Int, bytes: Long, current: String): Any {
        onProgress(UploadProgress(items.size, done, current, items.sumOf { it.size }, bytes, UploadStage.Lfs))
        return Unit
    }

    @JvmStatic
    fun onItemProgress(onProgress: (UploadProgress) -> Unit, items: List<UploadItem>, stamp: Long, done: Int, bytes: Long, current: String): Any {
        onProgress(UploadProgress(items.size, done, current, items.sumOf { it.size }, bytes, UploadStage.Sending))
        return Unit
    }
}
