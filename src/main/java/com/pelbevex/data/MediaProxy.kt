package com.pelbevex.data

import java.io.InputStream
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Fetches media (video links and Range requests) over HTTP and hands back a streamable response
 * with the headers worth passing on.
 */
object MediaProxy {

    /** Video file extension at the end of the path, optionally followed by a query or fragment. */
    private val VIDEO_EXT = Regex("""\.(mp4|webm|mov|m4v|ogv)([?#]|${'$'})""", RegexOption.IGNORE_CASE)

    /** Client derived from [Api.http] with longer timeouts for media. */
    private val http: OkHttpClient by lazy {
        Api.http.newBuilder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            // No overall call timeout: a video body may stream for as long as it takes.
            .callTimeout(0, TimeUnit.MILLISECONDS)
            .build()
    }

    /** True when [url] points at a video file by its extension. */
    fun isVideoLink(url: String): Boolean = VIDEO_EXT.containsMatchIn(url)

    /** Whether this request should be handled here: a Range request or a video link. */
    fun wants(url: String, rangeHeader: String?): Boolean =
        rangeHeader != null || isVideoLink(url)

    /**
     * Fetches [url], forwarding [rangeHeader] when given. Returns null when the request fails or the
     * response is neither successful nor 206 Partial Content.
     */
    fun open(url: String, rangeHeader: String?): Stream? {
        // Range is copied verbatim, so the upstream server decides whether to answer 206 or a full
        // 200.
        val req = okhttp3.Request.Builder()
            .url(url)
            .header("Accept", "*/*")
            .apply { if (rangeHeader != null) header("Range", rangeHeader) }
            .build()
        // Any thrown failure (bad URL, connect error, timeout) becomes null rather than
        // propagating, so callers only check for null.
        val resp = runCatching { http.newCall(req).execute() }.getOrNull() ?: return null
        val code = resp.code
        // A failed response is closed here because no Stream will own it; once a Stream is
        // returned, the caller must close its body to free the connection.
        if (!resp.isSuccessful && code != HttpURLConnection.HTTP_PARTIAL) { resp.close(); return null }

        // Only these upstream headers pass through; the map's plus keeps the last value per key,
        // so the fixed Cache-Control and CORS entries always win.
        val headers = listOf(
            "Content-Type", "Content-Length", "Content-Range", "Accept-Ranges", "ETag", "Last-Modified",
        ).mapNotNull { name -> resp.header(name)?.let { name to it } }.toMap() +
            ("Cache-Control" to "max-age=600") +
            ("Access-Control-Allow-Origin" to "*")
        return Stream(
            code = resp.code,
            reason = resp.message.ifBlank { if (code == HttpURLConnection.HTTP_PARTIAL) "Partial Content" else "OK" },
            mime = resp.header("Content-Type")?.substringBefore(';')?.trim(),
            headers = headers,
            // Stream the body as it arrives (piped out by the caller) — never slurp a whole video.
            body = resp.body!!.byteStream(),
        )
    }

    /** A response ready to serve; its body is read as a stream. */
    class Stream(
        val code: Int,
        val reason: String,
        val mime: String?,
        val headers: Map<String, String>,
        val body: InputStream,
    )
}
