package com.pelbevex.data

import app.i18n.Strings
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.DigestOutputStream
import java.security.MessageDigest
import java.util.Base64
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink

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

    /**
     * Commits [items] to [branch] of [owner]/[name] and tells what was written. The commit builds on
     * [base]: with [newBranch] the branch is created at the new commit, else [branch] (then [base]
     * itself) is moved to it. A file whose blob already sits at its path is left out and counted as
     * unchanged; an lfs file goes to Git LFS, its pointer file takes its place and `.gitattributes`
     * gains its line. An empty repository has no commit to build on, so its first commit is pushed
     * as a pack. [open] reads a file, [onProgress] hears every step, [onCommit] gets the commit's sha
     * as soon as the commit exists.
     */
    suspend fun run(
        owner: String,
        name: String,
        branch: String,
        message: String,
        items: List<UploadItem>,
        base: String,
        newBranch: Boolean,
        open: (UploadItem) -> InputStream,
        onProgress: (UploadProgress) -> Unit,
        onCommit: suspend (String) -> Unit,
    ): UploadResult {
        val token = Session.token ?: throw ApiException(401, Strings.localize("登录已失效，请重新登录"))
        val stamp = System.currentTimeMillis()
        val totalBytes = items.sumOf { it.size }
        // Every file is hashed as a git blob; an LFS file is hashed for LFS and its blob is the pointer.
        var read = 0L
        val lfsFiles = HashMap<UploadItem, LfsFile>()
        val blobs = items.mapIndexed { i, item ->
            currentCoroutineContext().ensureActive()
            onProgress(UploadProgress(items.size, i, item.name, totalBytes, read, UploadStage.Reading))
            val blob = if (item.lfs) {
                val digest = digestUpload(open, item)
                lfsFiles[item] = LfsFile(item.path, item.name, digest.oid, digest.size) { open(item) }
                val pointer = GitLfs.pointer(digest.oid, digest.size)
                Pending(GitTree.objectSha("blob", pointer), pointer.size.toLong()) { openBytes(pointer) }
            } else {
                Pending(hashUpload(open, item), item.size) { open(item) }
            }
            read += item.size
            item to blob
        }
        // An empty repository answers 409: it has no commit, tree or blob to compare with.
        val baseSha = try {
            GitHub.resolveSha(owner, name, base)
        } catch (e: ApiException) {
            if (e.code == 409) null else throw e
        }
        val baseTree = baseSha?.let { resolveBaseTree(owner, name, it) }
        val index = baseTree?.let { treeIndexOf(owner, name, it).blobs }.orEmpty()
        val changed = blobs.filter { (item, blob) -> index[item.path]?.sha != blob.sha }
        val unchanged = blobs.size - changed.size
        // Nothing differs from the repository: no commit is made and the branch stays where it is.
        if (baseSha != null && changed.isEmpty()) return UploadResult(baseSha, 0, unchanged, branch)
        val writes = changed.map { (item, blob) -> item.path to blob }.toMutableList()
        val lfs = changed.mapNotNull { lfsFiles[it.first] }
        if (lfs.isNotEmpty()) {
            val lfsItems = ArrayList(changed.map { it.first }.filter { it.lfs })
            GitLfs.upload(GitPack.httpClient(), token, owner, name, "refs/heads/$branch", lfs) { done, bytes, current ->
                onBatchProgress(onProgress, lfsItems, stamp, done, bytes, current)
            }
            val existing = if (baseSha == null) null else try {
                fetchGitattributes(owner, name, baseSha)
            } catch (e: ApiException) {
                if (e.code == 404) null else throw e
            }
            GitLfs.mergeAttributes(existing, lfs.map { it.path })?.toByteArray()?.let { bytes ->
                writes += ".gitattributes" to Pending(GitTree.objectSha("blob", bytes), bytes.size.toLong()) { openBytes(bytes) }
            }
        }
        val sent = changed.map { it.first }
        val sha = if (baseSha == null || baseTree == null) {
            pushFirstCommit(owner, name, token, branch, message, writes, sent, stamp, onProgress).also { runOnCommit(onCommit, it) }
        } else {
            var done = 0
            var bytes = 0L
            // Files with the same content share one blob, sent once.
            for ((path, blob) in writes.distinctBy { it.second.sha }) {
                onItemProgress(onProgress, sent, stamp, done, bytes, path.substringAfterLast('/'))
                createBlob(owner, name, blob)
                done++
                bytes += blob.size
            }
            onProgress(UploadProgress(items.size, items.size, "", totalBytes, totalBytes, UploadStage.Finalizing))
            val tree = createTreeChecked(owner, name, baseTree, writes.map { (path, blob) ->
                // An executable file stays executable; anything else is written as a plain file.
                TreeWrite(path, index[path]?.mode?.takeIf { it == GitTree.MODE_EXEC } ?: GitTree.MODE_FILE, blob.sha)
            })
            val commit = createCommitFor(owner, name, message, tree, baseSha)
            runOnCommit(onCommit, commit)
            if (newBranch) GitHub.createRef(owner, name, branch, commit) else GitHub.updateBranch(owner, name, branch, commit)
            commit
        }
        return UploadResult(sha, changed.size, unchanged, branch)
    }

    /** Sends [blob]'s content as a git blob of [owner]/[name]. */
    private suspend fun createBlob(owner: String, name: String, blob: Pending) {
        val content = withContext(Dispatchers.IO) { blob.open().use { Base64.getEncoder().encodeToString(it.readBytes()) } }
        Api.exec("POST", "${GitHub.repoPath(owner, name)}/git/blobs", buildJsonObject {
            put("content", content)
            put("encoding", "base64")
        })
    }

    /**
     * Pushes an empty repository's first commit as one pack: the blobs of [writes], the trees built
     * from them and a commit without parents, creating `refs/heads/[branch]`. Returns the commit's sha.
     */
    private suspend fun pushFirstCommit(
        owner: String,
        name: String,
        token: String,
        branch: String,
        message: String,
        writes: List<Pair<String, Pending>>,
        sent: List<UploadItem>,
        stamp: Long,
        onProgress: (UploadProgress) -> Unit,
    ): String {
        val ident = bootstrapIdent {
            // The commit is signed with the account the upload started with.
            if (Session.token != token) throw ApiException(401, Strings.localize("登录已失效，请重新登录"))
        }
        val built = buildBootstrapTree(writes.map { (path, blob) -> GitTree.Entry(path.split('/'), GitTree.MODE_FILE, blob.sha) })
        val commit = commitBootstrap(built, message, ident)
        val sha = GitTree.commitSha(commit)
        // Pack object types: 1 commit, 2 tree, 3 blob.
        val objects: List<PackObject> =
            writes.distinctBy { it.second.sha }.map { PackObject(3, it.second.size, it.second.open) } +
                built.trees.map { tree -> PackObject(2, tree.size) { treeEntry(tree) } } +
                PackObject(1, commit.size.toLong()) { openBytes(commit) }
        val pack = object : RequestBody() {
            override fun contentType(): MediaType = "application/x-git-receive-pack-request".toMediaType()

            override fun writeTo(sink: BufferedSink) {
                val command = "${"0".repeat(40)} $sha refs/heads/$branch\u0000report-status\n"
                sink.writeUtf8("%04x".format(command.toByteArray().size + 4)).writeUtf8(command).writeUtf8("0000")
                val digest = MessageDigest.getInstance("SHA-1")
                val out = DigestOutputStream(sink.outputStream(), digest)
                out.write("PACK".toByteArray())
                out.write(ByteBuffer.allocate(8).putInt(2).putInt(objects.size).array())
                var done = 0
                var bytes = 0L
                for (obj in objects) {
                    if (obj.type == 3) onItemProgress(onProgress, sent, stamp, done, bytes, "")
                    // Object header: the type and the low 4 bits of the size, then 7 bits a byte.
                    var rest = obj.size ushr 4
                    var byte = (obj.type shl 4) or (obj.size and 15).toInt()
                    while (rest > 0) {
                        out.write(byte or 0x80)
                        byte = (rest and 127).toInt()
                        rest = rest ushr 7
                    }
                    out.write(byte)
                    val deflater = Deflater()
                    val zipped = DeflaterOutputStream(out, deflater)
                    // A file that cannot be opened fails the call as an IOException, which OkHttp reports.
                    try {
                        obj.open().use { it.copyTo(zipped) }
                        zipped.finish()
                    } catch (e: ApiException) {
                        throw IOException(e.message, e)
                    } finally {
                        deflater.end()
                    }
                    if (obj.type == 3) {
                        done++
                        bytes += obj.size
                    }
                }
                sink.write(digest.digest())
            }
        }
        val request = Request.Builder()
            .url("https://github.com/$owner/$name.git/git-receive-pack")
            .header("Authorization", GitPack.basicAuth(token))
            .header("Accept", "application/x-git-receive-pack-result")
            .post(pack)
            .build()
        val (code, report) = try {
            GitPack.httpClient().newCall(request).await().use { it.code to withContext(Dispatchers.IO) { it.body!!.string() } }
        } catch (e: IOException) {
            throw (e.cause as? ApiException) ?: ApiException(-1, networkHint(e) ?: Strings.localize("网络中断，请检查网络后重试"))
        }
        if (code !in 200..299) throw ApiException(code, Strings.format("推送第一个提交失败（HTTP {0}）", code))
        // The report holds "unpack ok" and "ok <ref>", or the refusal: "unpack <error>" or "ng <ref> <reason>".
        val lines = parseGitReport(report)
        val refused = lines.firstOrNull { it.startsWith("ng ") || (it.startsWith("unpack ") && it != "unpack ok") }
        if (refused != null || lines.none { it.startsWith("ok ") }) {
            throw ApiException(-1, Strings.format("GitHub 没有接受第一个提交：{0}", refused ?: report.take(200)))
        }
        return sha
    }
}
