package com.pelbevex.data

import android.content.Context
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route

/**
 * The HTTP and JSON core: every REST and GraphQL call of the app goes through here.
 *
 * The base URL is [BASE]: GitHub's API, or the user's API relay when one is set in [Net] (that
 * setting is how the app is pointed at another server). Calls carry `Authorization: Bearer` with
 * the [Session] token and `Accept: application/vnd.github+json`; granted scopes are read back from
 * `X-OAuth-Scopes`. GET answers are kept in an HTTP cache under `cacheDir/http`, and the client is
 * routed through [AppNetwork] (proxy setting).
 */
object Api {
    private const val OFFICIAL = "https://api.github.com"
    private const val ACCEPT_JSON = "application/vnd.github+json"
    private const val API_VERSION = "2022-11-28"
    private const val CACHE_SIZE = 50L * 1024 * 1024
    private val JSON_MEDIA = "application/json; charset=utf-8".toMediaType()

    /** API base without a trailing slash: the relay from [Net] when set, else api.github.com. */
    val BASE: String
        get() = runCatching { Net.apiProxy }.getOrNull()?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() } ?: OFFICIAL

    /** The decoder for GitHub answers: snake_case names, unknown keys skipped, nulls to defaults. */
    val json: Json = Json { decode(this) }

    /** Plain JSON for the app's own stored data and GraphQL answers (names kept as declared). */
    val plain: Json = Json { encode(this) }

    /** The app's cache directory; set by [init]. */
    lateinit var cacheDir: File
        private set

    private var client: OkHttpClient? = null

    /** Must run once at start-up (before the first call) so the HTTP cache has a directory. */
    fun init(context: Context) {
        cacheDir = context.applicationContext.cacheDir
    }

    /** The shared client: HTTP cache, proxy routing, and [intercept] for 401 answers. */
    val http: OkHttpClient
        @Synchronized get() = client ?: build().also { client = it }

    private fun build(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .proxySelector(AppNetwork.proxySelector())
            .authenticator(ApiRequestAdapter())
        if (::cacheDir.isInitialized) builder.cache(Cache(File(cacheDir, "http"), CACHE_SIZE))
        return AppNetwork.client(builder.build())
    }

    @JvmStatic
    @OptIn(ExperimentalSerializationApi::class)
    fun decode(builder: JsonBuilder): Any {
        builder.ignoreUnknownKeys = true
        builder.coerceInputValues = true
        builder.explicitNulls = false
        builder.isLenient = true
        builder.namingStrategy = JsonNamingStrategy.SnakeCase
        return Unit
    }

    @JvmStatic
    @OptIn(ExperimentalSerializationApi::class)
    fun encode(builder: JsonBuilder): Any {
        builder.ignoreUnknownKeys = true
        builder.encodeDefaults = true
        builder.explicitNulls = false
        builder.coerceInputValues = true
        return Unit
    }

    /** Percent-encodes one path segment (everything but RFC 3986 unreserved characters). */
    @JvmStatic
    fun pathOf(segment: String): String {
        val out = StringBuilder()
        for (b in segment.toByteArray(Charsets.UTF_8)) {
            val c = b.toInt() and 0xff
            if ((c in 'a'.code..'z'.code) || (c in 'A'.code..'Z'.code) || (c in '0'.code..'9'.code) ||
                c == '-'.code || c == '.'.code || c == '_'.code || c == '~'.code
            ) {
                out.append(c.toChar())
            } else {
                out.append('%').append("0123456789ABCDEF"[c shr 4]).append("0123456789ABCDEF"[c and 15])
            }
        }
        return out.toString()
    }

    /** Encodes each segment of a slash-separated path, keeping the slashes. */
    fun encodePath(path: String): String = path.split('/').joinToString("/", transform = ::pathOf)

    /** [encodePath] under the name the compare link (GithubActionLambda kind 2) calls it: a branch name for a URL. */
    fun q(ref: String): String = encodePath(ref)

    private fun urlOf(path: String): String =
        if (path.startsWith("http://") || path.startsWith("https://")) path else BASE + (if (path.startsWith("/")) path else "/$path")

    private fun request(
        method: String,
        path: String,
        body: JsonElement?,
        accept: String,
        authed: Boolean,
        force: Boolean,
    ): Request {
        val builder = Request.Builder()
            .url(urlOf(path))
            .header("Accept", accept)
            .header("X-GitHub-Api-Version", API_VERSION)
        val token = Session.token
        if (authed && token != null) builder.header("Authorization", "Bearer $token")
        if (force) builder.cacheControl(CacheControl.Builder().noCache().build())
        val requestBody = when {
            body != null -> json.encodeToString(JsonElement.serializer(), body).toRequestBody(JSON_MEDIA)
            method == "GET" || method == "HEAD" -> null
            // OkHttp wants a body for these methods even when there is nothing to send.
            method == "POST" || method == "PUT" || method == "PATCH" -> ByteArray(0).toRequestBody(null)
            else -> null
        }
        return builder.method(method, requestBody).build()
    }

    /** Reads X-OAuth-Scopes from an answer to an authenticated call and hands it to [Session]. */
    private fun noteScopes(response: Response) {
        if (response.request.header("Authorization") == null) return
        val header = response.header("X-OAuth-Scopes") ?: return
        if (response.networkResponse == null) return
        runCatching {
            Session.applyScopes(DeviceAuth.parseScopes(header))
        }
    }

    private suspend fun send(request: Request, retry: Boolean): Response {
        var attempt = 0
        while (true) {
            try {
                return http.newCall(request).await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                if (!retry || attempt++ >= 1) throw ApiException(-1, e.networkHint() ?: (e.message ?: "网络请求失败"))
            }
        }
    }

    /**
     * One request; the answer is returned whatever its status (see [ensureOk]).
     * [authed] sends the session token; [idempotent] lets a failed connection be tried once more;
     * [forceRefresh] revalidates a cached answer; [legacyPrivateRequest] sends the request without
     * the token and without the cache (an anonymous read).
     */
    suspend fun call(
        method: String,
        path: String,
        body: JsonElement? = null,
        authed: Boolean = true,
        idempotent: Boolean = false,
        forceRefresh: Boolean = false,
        legacyPrivateRequest: Boolean = false,
        accept: String = ACCEPT_JSON,
    ): Resp {
        val request = request(method, path, body, accept, authed && !legacyPrivateRequest, forceRefresh || legacyPrivateRequest)
        val response = send(request, idempotent || method == "GET")
        return response.use {
            noteScopes(it)
            val text = try {
                withContext(Dispatchers.IO) { it.body?.string().orEmpty() }
            } catch (e: IOException) {
                throw ApiException(-1, e.networkHint() ?: (e.message ?: "网络请求失败"))
            }
            Resp(it.code, text, it.headers)
        }
    }

    /** Returns [r] when its status is 2xx, else throws an [ApiException] with GitHub's message. */
    fun ensureOk(r: Resp): Resp {
        if (r.code in 200..299) return r
        throw ApiException(r.code, errorMessage(r))
    }

    private fun errorMessage(r: Resp): String {
        val parsed = runCatching { json.decodeFromString(ErrorBody.serializer(), r.body) }.getOrNull()
        val detail = parsed?.errors?.mapNotNull { it.message ?: it.code }?.filter { it.isNotBlank() }.orEmpty()
        val message = parsed?.message?.takeIf { it.isNotBlank() }
        return when {
            message != null && detail.isNotEmpty() -> "$message: ${detail.joinToString("; ")}"
            message != null -> message
            r.code == 401 -> "GitHub 授权已失效，请重新登录"
            r.code == 403 -> "没有权限 (HTTP 403)"
            r.code == 404 -> "未找到 (HTTP 404)"
            else -> "HTTP ${r.code}"
        }
    }

    /** A write (or any call) whose answer must be 2xx; returns the answer body. */
    suspend fun exec(method: String, path: String, body: JsonElement? = null): String =
        ensureOk(call(method, path, body)).body

    /** GET and decode into [T]; [force] revalidates the cached answer. */
    suspend inline fun <reified T> get(path: String, force: Boolean = false): T {
        val body = ensureOk(call("GET", path, forceRefresh = force)).body
        return withContext(Dispatchers.Default) { json.decodeFromString<T>(body) }
    }

    /** GET the body as text with the given Accept type (e.g. `application/vnd.github.raw`). */
    suspend fun text(path: String, accept: String = ACCEPT_JSON, force: Boolean = false): String =
        ensureOk(call("GET", path, forceRefresh = force, accept = accept)).body

    /**
     * GET a large JSON answer and decode it from the stream without holding the text. Returns null
     * for 204; any other status outside 2xx (202 included) throws an [ApiException] with that code.
     */
    suspend fun <T> streamJson(path: String, legacyPrivateRequest: Boolean = false, decode: (InputStream) -> T): T? {
        val request = request("GET", path, null, ACCEPT_JSON, !legacyPrivateRequest, legacyPrivateRequest)
        val response = send(request, true)
        return response.use {
            noteScopes(it)
            when {
                it.code == 204 -> null
                it.code == 202 -> throw ApiException(202, "GitHub 正在计算，请稍后重试")
                it.code !in 200..299 -> {
                    val text = withContext(Dispatchers.IO) { runCatching { it.body?.string().orEmpty() }.getOrDefault("") }
                    throw ApiException(it.code, errorMessage(Resp(it.code, text, it.headers)))
                }
                else -> try {
                    withContext(Dispatchers.IO) { (it.body ?: throw ApiException(-1, "空响应")).byteStream().use(decode) }
                } catch (e: IOException) {
                    throw ApiException(-1, e.networkHint() ?: (e.message ?: "网络请求失败"))
                }
            }
        }
    }

    private fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to toJson(v) })
        is Iterable<*> -> JsonArray(value.map { toJson(it) })
        is Array<*> -> JsonArray(value.map { toJson(it) })
        is Enum<*> -> JsonPrimitive(value.name)
        else -> JsonPrimitive(value.toString())
    }

    /** POSTs a GraphQL query and returns the whole answer (`data` and `errors`). */
    suspend fun graphqlRoot(query: String, variables: Map<String, Any?> = emptyMap()): JsonObject {
        val body = buildJsonObject {
            put("query", query)
            put("variables", toJson(variables))
        }
        val text = ensureOk(call("POST", "$BASE/graphql", body)).body
        return withContext(Dispatchers.Default) { json.parseToJsonElement(text).jsonObject }
    }

    /**
     * A GraphQL query whose `data` is returned; an answer with errors and no data throws an
     * [ApiException] (404 for NOT_FOUND, 403 for FORBIDDEN, else 400).
     */
    suspend fun graphql(query: String, variables: Map<String, Any?> = emptyMap()): JsonObject {
        val root = graphqlRoot(query, variables)
        val data = root["data"] as? JsonObject
        val errors = (root["errors"] as? JsonArray)?.let {
            runCatching { json.decodeFromJsonElement(ListSerializer(GraphQlError.serializer()), it) }.getOrNull()
        }.orEmpty()
        if (data == null || (errors.isNotEmpty() && data.values.all { it is JsonNull })) {
            val first = errors.firstOrNull()
            val code = when (first?.type) {
                "NOT_FOUND" -> 404
                "FORBIDDEN", "INSUFFICIENT_SCOPES" -> 403
                "RATE_LIMITED" -> 429
                else -> 400
            }
            throw ApiException(code, first?.message ?: "GraphQL 请求失败")
        }
        return data
    }

    /** Drops cached answers whose URL starts with BASE + [path]. */
    fun invalidate(path: String) {
        val prefix = urlOf(path)
        val cache = http.cache ?: return
        runCatching {
            val urls = cache.urls()
            while (urls.hasNext()) if (urls.next().startsWith(prefix)) urls.remove()
        }
    }

    /** Empties the HTTP cache. */
    fun clearCache() {
        runCatching { http.cache?.evictAll() }
    }

    /**
     * Called by OkHttp on a 401. A request sent with an older token is retried once with the
     * current one; a 401 for the current token marks the session expired and gives up.
     */
    @JvmStatic
    fun intercept(route: Route?, response: Response): Request? {
        val sent = response.request.header("Authorization")?.removePrefix("Bearer ") ?: return null
        val current = Session.token
        if (current != null && current != sent && response.priorResponse == null) {
            return response.request.newBuilder().header("Authorization", "Bearer $current").build()
        }
        if (current != null && current == sent) Session.setAuthExpired(true)
        return null
    }

    // ---- pull request review helpers (the review screens) ----

    suspend fun repo(owner: String, name: String): Repo = GitHub.repo(owner, name)

    suspend fun pull(owner: String, name: String, number: Int): Pull = GitHub.pull(owner, name, number)

    suspend fun pullFiles(owner: String, name: String, number: Int): List<CommitFile> = GitHub.pullFiles(owner, name, number)

    suspend fun reviewComments(owner: String, name: String, number: Int): List<ReviewComment> =
        GitHub.reviewComments(owner, name, number)

    suspend fun checkRuns(owner: String, name: String, sha: String): List<CheckRun> = GitHub.checkRuns(owner, name, sha)

    /** The viewer's pending review with its comments. */
    data class Pending(val id: Long, val comments: List<ReviewComment>)

    suspend fun pendingReview(owner: String, name: String, number: Int): Pending? {
        val review = ReviewApi.findPending(GitHub.pullReviews(owner, name, number, true), Session.login) ?: return null
        val text = ensureOk(call("GET", "${GitHub.repoPath(owner, name)}/pulls/$number/reviews/${review.id}/comments?per_page=100", forceRefresh = true)).body
        return Pending(review.id, withContext(Dispatchers.Default) { ReviewCommentsDecoder.decode(text) })
    }

    /**
     * Adds a line comment to the viewer's pending review (see [GitHub.addPendingReviewComment]);
     * a commit or path not known yet fails with 400 before any request.
     */
    suspend fun addPendingReviewComment(
        owner: String,
        name: String,
        number: Int,
        commitId: String?,
        path: String?,
        line: Int?,
        side: String?,
        text: String,
        startLine: Int? = null,
        startSide: String? = null,
    ): ReviewComment {
        if (commitId.isNullOrBlank() || path.isNullOrBlank()) throw ApiException(400, "PR 信息尚未加载完成，请稍后重试")
        return GitHub.addPendingReviewComment(
            owner = owner, repo = name, number = number, body = text, ref = commitId, path = path,
            line = line, side = side ?: "RIGHT", startLine = startLine, startSide = startSide,
        )
    }

    suspend fun editReviewComment(owner: String, name: String, id: Long, text: String): ReviewComment =
        GitHub.editReviewComment(owner, name, id, text)

    suspend fun replyToReviewComment(owner: String, name: String, number: Int, commentId: Long, text: String): ReviewComment =
        GitHub.replyReviewComment(owner, name, number, commentId, text)

    suspend fun deleteReviewComment(owner: String, name: String, id: Long) = GitHub.deleteReviewComment(owner, name, id)

    suspend fun discardPendingReview(owner: String, name: String, number: Int) = GitHub.discardPendingReview(owner, name, number)

    /** Resolves or unresolves a review thread; a comment without a known thread fails with 400. */
    suspend fun setThreadResolved(threadId: String?, resolved: Boolean) {
        if (threadId.isNullOrBlank()) throw ApiException(400, "找不到该评论所在的讨论串，请刷新后重试")
        GitHub.resolveThread(threadId, resolved)
    }

    // ---- serializers of the error bodies ----

    @Serializable
    internal data class ErrorItem(val message: String? = null, val code: String? = null)

    @Serializable
    internal data class ErrorBody(val message: String? = null, val errors: List<ErrorItem> = emptyList())

    @Serializable
    internal data class GraphQlError(val message: String? = null, val type: String? = null)

    @JvmStatic
    fun serializer(): KSerializer<*> = ErrorBody.serializer()

    @JvmStatic
    fun serializer2(): KSerializer<*> = GraphQlError.serializer()
}
