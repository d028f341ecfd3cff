package com.pelbevex.data

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/**
 * Loads an image for the image viewer: GitHub's own hosts always, other sites only when the
 * user allows web images. Sizes are capped so a huge file is never read into memory.
 */
object ImageFetch {
    /** The image's bytes and the type the server declared, if any. */
    class Result(val bytes: ByteArray, val mime: String?)

    private const val MAX_BYTES = 20L * 1024 * 1024

    private fun isGitHubHost(host: String): Boolean =
        host == "github.com" || host.endsWith(".github.com") || host.endsWith(".githubusercontent.com") ||
            host.endsWith(".githubassets.com")

    /** The image at [url], or null when it may not or could not be loaded. Blocking. */
    fun fetch(url: String, allowWeb: Boolean): Result? {
        val parsed = url.toHttpUrlOrNull() ?: return null
        if (!isGitHubHost(parsed.host) && !allowWeb) return null
        val request = Request.Builder().url(parsed).header("Accept", "image/*,*/*;q=0.8").build()
        return Api.http.newCall(request).execute().use { resp ->
            val body = resp.body ?: return null
            if (!resp.isSuccessful || body.contentLength() > MAX_BYTES) return null
            val bytes = body.source().use { source ->
                // Reads at most one byte past the cap, so an undeclared huge body is refused too.
                source.request(MAX_BYTES + 1)
                if (source.buffer.size > MAX_BYTES) return null
                source.buffer.readByteArray()
            }
            Result(bytes, resp.header("Content-Type")?.substringBefore(';')?.trim()?.takeIf { it.isNotEmpty() })
        }
    }

    /** The image type by the file's first bytes, else by the URL's extension; null when unknown. */
    fun mimeOf(url: String, bytes: ByteArray): String? {
        fun starts(vararg b: Int) = bytes.size >= b.size && b.indices.all { bytes[it].toInt() and 0xff == b[it] }
        when {
            starts(0x89, 0x50, 0x4E, 0x47) -> return "image/png"
            starts(0xFF, 0xD8, 0xFF) -> return "image/jpeg"
            starts(0x47, 0x49, 0x46, 0x38) -> return "image/gif"
            starts(0x52, 0x49, 0x46, 0x46) && bytes.size >= 12 &&
                String(bytes, 8, 4, Charsets.US_ASCII) == "WEBP" -> return "image/webp"
            starts(0x42, 0x4D) -> return "image/bmp"
            starts(0x00, 0x00, 0x01, 0x00) -> return "image/x-icon"
        }
        val head = String(bytes, 0, minOf(bytes.size, 512), Charsets.UTF_8).trimStart()
        if (head.startsWith("<svg") || (head.startsWith("<?xml") && head.contains("<svg"))) return "image/svg+xml"
        return when (url.substringBefore('?').substringAfterLast('.', "").lowercase()) {
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "gif" -> "image/gif"
            "webp" -> "image/webp"
            "svg" -> "image/svg+xml"
            "bmp" -> "image/bmp"
            "ico" -> "image/x-icon"
            else -> null
        }
    }
}
