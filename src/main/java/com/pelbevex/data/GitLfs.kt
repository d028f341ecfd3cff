package com.pelbevex.data

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import app.i18n.Strings
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest

/**
 * Uploads large files over Git LFS: [digest] hashes a file, [batch] asks the server where to put it, the
 * bytes are uploaded and verified, and [pointer] and [mergeAttributes] build the pointer file and the
 * `.gitattributes` content for it.
 */
internal object GitLfs {

    /** The default per-file size cap used by [digest]: 2 GiB. */
    const val MAX_BYTES = 2L * 1024 * 1024 * 1024

    /** Bytes written between two progress reports during an upload. */
    private const val REPORT_STEP = 512L * 1024

    /** The value of the `version` line every pointer file starts with. */
    const val POINTER_VERSION = "https://git-lfs.github.com/spec/v1"

    /** The LFS media type both the batch and verify calls are made with. */
    private const val MEDIA = "application/vnd.git-lfs+json"

    private val MEDIA_TYPE: MediaType = MEDIA.toMediaType()

    /** The batch endpoint of a repository on GitHub. */
    internal fun batchUrl(owner: String, name: String): String =
        "https://github.com/$owner/$name.git/info/lfs/objects/batch"

    /** The JSON body of a batch `upload` request for [objects], optionally scoped to [ref]. */
    internal fun batchBody(objects: List<LfsRef>, ref: String?): String = buildJsonObject {
        put("operation", "upload")
        putJsonArray("transfers") { add("basic") }
        // When ref is null, the ref field is left out entirely rather than sent as null.
        if (ref != null) {
            put("ref", buildJsonObject { put("name", ref) })
        }
        putJsonArray("objects") {
            objects.forEach { one ->
                add(buildJsonObject {
                    put("oid", one.oid)
                    put("size", one.size)
                })
            }
        }
        put("hash_algo", "sha256")
    }.toString()

    /**
     * Hashes a file as a stream, in the same pass that checks it against [cap]. Returns the `sha256` object
     * id and the size.
     */
    fun digest(open: () -> InputStream?, cap: Long = MAX_BYTES): LfsDigest {
        val stream = open() ?: throw ApiException(-1, GitUpload.UNREADABLE)
        return stream.use { input ->
            val sha = MessageDigest.getInstance("SHA-256")
            val buffer = ByteArray(64 * 1024)
            var size = 0L
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                size += read
                // The size is checked before the chunk is hashed, so an oversized file fails as
                // soon as it passes cap. The MB figure uses integer division, so the default cap
                // shows as 2048.
                if (size > cap) throw ApiException(413, Strings.format("文件超过 {0} MB，超出 Git LFS 的单文件上限", cap / 1024 / 1024))
                sha.update(buffer, 0, read)
            }
            // Each byte becomes two lowercase hex digits, giving a 64-character oid.
            LfsDigest(sha.digest().joinToString("") { "%02x".format(it) }, size)
        }
    }

    /** The bytes of a Git LFS pointer file for the object [oid] of [size] bytes. */
    fun pointer(oid: String, size: Long): ByteArray =
        "version $POINTER_VERSION\noid sha256:$oid\nsize $size\n".toByteArray()

    /**
     * Asks the batch endpoint where to upload [files], optionally naming the branch as `ref`. An object the
     * server refuses comes back with an `error` instead of actions.
     */
    private suspend fun batch(client: OkHttpClient, token: String, owner: String, name: String, ref: String?, files: List<LfsFile>): List<LfsObject> {
        val req = Request.Builder()
            .url(batchUrl(owner, name))
            .header("Authorization", GitPack.basicAuth(token))
            .header("Accept", MEDIA)
            .post(batchBody(files.map { LfsRef(it.oid, it.size) }, ref).toRequestBody(MEDIA_TYPE))
            .build()
        val (code, body) = send(client, req)
        // Any status outside 2xx stops before parsing, and batchFailure picks the message from the
        // status code.
        if (code !in 200..299) throw ApiException(code, batchFailure(code, body))
        return runCatching { parseBatch(body) }.getOrElse {
            throw ApiException(-1, Strings.message("Git LFS 服务端回包无法解析，请重试"))
        }
    }

    /** The message for a failed batch call, by HTTP status. */
    private fun batchFailure(code: Int, body: String): String = when (code) {
        401 -> Strings.message("Git LFS 认证失败，请重新登录后再试")
        403, 404 -> Strings.message("没有权限使用这个仓库的 Git LFS：需要对仓库有写权限，且仓库没有禁用 LFS")
        else -> Strings.format("Git LFS 请求失败（HTTP {0}）{1}", code, hint(body))
    }

    /** The server's own `message`, prefixed for appending to an error, or empty when there is none. */
    private fun hint(body: String): String =
        runCatching { Api.json.parseToJsonElement(body).str("message") }.getOrNull()?.takeIf { it.isNotBlank() }?.let { "：$it" }.orEmpty()

    /**
     * Uploads one object to the URL the batch call returned. A failure names the file.
     */
    private suspend fun put(client: OkHttpClient, upload: LfsAction, file: LfsFile, onBytes: (Long) -> Unit) {
        val body = object : RequestBody() {
            // No Content-Type is set on the body; any type the server wants comes from the action
            // headers copied below.
            override fun contentType(): MediaType? = null
            override fun contentLength(): Long = file.size

            // Each call opens a fresh stream, so a replayed body starts again from byte zero, with
            // sent and lastReport back at zero.
            override fun writeTo(sink: BufferedSink) {
                val input = file.open() ?: throw ApiException(-1, GitUpload.UNREADABLE)
                input.use {
                    val buffer = ByteArray(64 * 1024)
                    var sent = 0L
                    var lastReport = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        sent += read
                        // A file that grew after it was hashed no longer matches its object id.
                        if (sent > file.size) throw ApiException(-1, Strings.message("文件在上传期间变大了，请重新选择"))
                        sink.write(buffer, 0, read)
                        // Progress is throttled to one report per 512 KiB written, not one per 64
                        // KiB read.
                        if (sent - lastReport >= REPORT_STEP) {
                            lastReport = sent
                            onBytes(sent)
                        }
                    }
                    // This catches a file that shrank after hashing; the check inside the loop
                    // only catches growth. Either way the bytes would no longer match the oid.
                    if (sent != file.size) throw ApiException(-1, Strings.message("文件在上传期间被改动，请重新选择"))
                    // A final report is always sent, because the last stretch is usually shorter
                    // than REPORT_STEP and would otherwise never be reported.
                    onBytes(sent)
                }
            }

            // Returning false lets OkHttp replay the body on a retry or redirect; this works
            // because writeTo reopens the file and resets its counters on every call.
            override fun isOneShot(): Boolean = false
        }
        val req = Request.Builder().url(upload.href).apply {
            method("PUT", body)
            for ((name, value) in upload.headers) {
                // Length and transfer framing come from the request body, not from the server's headers.
                if (name.equals("Content-Length", true) || name.equals("Transfer-Encoding", true)) continue
                header(name, value)
            }
        }.build()
        val (code, response) = send(client, req)
        if (code !in 200..299) {
            throw ApiException(code, Strings.format("上传「{0}」到 Git LFS 失败（HTTP {1}）{2}", file.name, code, hint(response)))
        }
    }

    /**
     * Asks the server to confirm the object landed. Only called when the batch response included a verify
     * action for it.
     */
    private suspend fun verify(client: OkHttpClient, action: LfsAction, file: LfsFile) {
        val body = buildJsonObject {
            put("oid", file.oid)
            put("size", file.size)
        }.toString()
        val req = Request.Builder()
            .url(action.href)
            .post(body.toRequestBody(MEDIA_TYPE))
            .apply { for ((name, value) in action.headers) header(name, value) }
            .header("Accept", MEDIA)
            .build()
        val (code, response) = send(client, req)
        if (code !in 200..299) {
            throw ApiException(code, Strings.format("Git LFS 没有确认「{0}」已收到（HTTP {1}）{2}", file.name, code, hint(response)))
        }
    }

    /**
     * Uploads [files] through the batch API, reporting `(done, bytes, current)` as it goes. Files that share
     * an object id are uploaded once.
     */
    suspend fun upload(client: OkHttpClient, token: String, owner: String, name: String, ref: String?, files: List<LfsFile>, onProgress: (done: Int, bytes: Long, current: String) -> Unit) {
        return withContext(Dispatchers.IO) {
            // Only the first file for each oid is kept; its name is the one shown in progress and
            // errors.
            val unique = files.distinctBy { it.oid }
            // With nothing to upload, no batch request is made.
            if (unique.isEmpty()) return@withContext
            val objects = batch(client, token, owner, name, ref, unique)
            var done = 0
            var bytes = 0L
            unique.forEach { file ->
                currentCoroutineContext().ensureActive()
                // A file the server left out of the response fails the whole upload, not just that
                // file.
                val object_ = objects.find { it.oid == file.oid }
                    ?: throw ApiException(-1, Strings.format("Git LFS 服务端没有返回「{0}」的上传信息，请重试", file.name))
                object_.error?.let { throw ApiException(-1, rejection(file.name, it)) }
                // An object with no upload action is one the server already holds. It is still
                // counted as done and its size added, so the totals reach the full sum.
                object_.upload?.let { action ->
                    onProgress(done, bytes, file.name)
                    // During the upload, done stays at the count of finished files while bytes
                    // adds this file's partial progress to the finished total.
                    put(client, action, file) { sent -> onProgress(done, bytes + sent, file.name) }
                    // Verify runs only after a successful put and only when the server asked for
                    // it.
                    object_.verify?.let { verify(client, it, file) }
                }
                bytes += file.size
                done += 1
                onProgress(done, bytes, file.name)
            }
        }
    }

    /** Quota-related refusals get their own message; any other refusal quotes the server's reason. */
    private fun rejection(name: String, reason: String): String = if (
        reason.contains("quota", ignoreCase = true) ||
        reason.contains("limit", ignoreCase = true) ||
        reason.contains("budget", ignoreCase = true)
    ) {
        Strings.format("Git LFS 存储或流量额度不足，无法上传「{0}」。GitHub 免费账号每月 1 GiB，可在 GitHub 购买额度或清理旧的 LFS 数据", name)
    } else {
        Strings.format("Git LFS 拒绝了「{0}」：{1}", name, reason)
    }

    /**
     * The `.gitattributes` line that marks [path] as an LFS file. Spaces and wildcard characters are escaped
     * so the pattern matches the path literally; a leading `#` or `!` is escaped too.
     */
    fun attributesLine(path: String): String {
        val spec = buildString {
            path.forEachIndexed { index, c ->
                when {
                    // A literal space would end the pattern, so it is written as a character
                    // class. For example, "a b.bin" becomes "a[[:space:]]b.bin".
                    c == ' ' -> append("[[:space:]]")
                    c in "*?[]\\" -> { append('\\'); append(c) }
                    // Only a leading # or ! changes how .gitattributes reads a line, so these
                    // characters are escaped only at index 0.
                    index == 0 && (c == '#' || c == '!') -> { append('\\'); append(c) }
                    else -> append(c)
                }
            }
        }
        return "$spec filter=lfs diff=lfs merge=lfs -text"
    }

    /**
     * Merges LFS attribute lines into an existing `.gitattributes` without disturbing what is there.
     * Returns the new content, or null when every line is already present.
     */
    fun mergeAttributes(existing: String?, paths: List<String>): String? {
        val base = existing.orEmpty()
        // Existing lines are trimmed before comparing, so a line that differs only in surrounding
        // whitespace still counts as present.
        val have = base.lines().map { it.trim() }.toSet()
        // distinct() stops two paths that escape to the same line from adding it twice.
        val add = paths.map(::attributesLine).distinct().filter { it !in have }
        // Null tells the caller the file needs no change.
        if (add.isEmpty()) return null
        return StringBuilder(base).apply {
            // This keeps the first added line from joining the last existing line when the file
            // has no trailing newline.
            if (isNotEmpty() && !endsWith("\n")) append('\n')
            for (line in add) append(line).append('\n')
        }.toString()
    }

    internal fun parseBatch(json: String): List<LfsObject> {
        // A response without an objects array yields an empty list. Each file then fails later
        // with the "no upload info" error.
        val objects = Api.json.parseToJsonElement(json).jsonObject["objects"]?.jsonArray.orEmpty()
        return objects.map { item ->
            val obj = item.jsonObject
            fun action(name: String): LfsAction? {
                val one = (obj["actions"] as? JsonObject)?.get(name) as? JsonObject ?: return null
                val href = one.str("href") ?: return null
                val headers = (one["header"] as? JsonObject)
                    ?.mapValues { (_, value) -> value.jsonPrimitive.content }.orEmpty()
                return LfsAction(href, headers)
            }
            LfsObject(
                oid = obj.str("oid").orEmpty(),
                size = obj["size"]?.jsonPrimitive?.longOrNull ?: 0L,
                upload = action("upload"),
                verify = action("verify"),
                error = (obj["error"] as? JsonObject)?.let {
                    // When the error has neither a message nor a code, this reads "code null".
                    it.str("message") ?: "code ${it.str("code")}"
                },
            )
        }
    }

    /** Executes a request, reading the body on the IO dispatcher and mapping IO failures onto an [ApiException] with a hint. */
    private suspend fun send(client: OkHttpClient, request: Request): Pair<Int, String> = try {
        // The body is read inside use, so the response is closed even when reading it fails.
        client.newCall(request).await().use { it.code to withContext(Dispatchers.IO) { it.body!!.string() } }
    } catch (e: IOException) {
        // IO failures of any call, including a body write that throws inside put, surface here as
        // a code -1 ApiException.
        throw ApiException(-1, networkHint(e) ?: Strings.message("Git LFS 传输中断，请检查网络后重试"))
    }
}
