package com.pelbevex.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Streams a download into [partial] and, when the connection drops mid-flight, asks for the
 * remaining bytes with an HTTP `Range` header.
 */
internal class ResumableTransfer(
    private val client: OkHttpClient,
    private val retryBaseMillis: Long = 1_000L,
) {
    /** Throttles progress callbacks to at most one per 200 ms. */
    class Progress(private val onProgress: (done: Long, total: Long) -> Unit) {
        /**
         * Starts one interval in the past so the first isDue check already returns true.
         */
        private var lastReport = System.nanoTime() - MIN_REPORT_INTERVAL_NANOS
        var total = -1L

        fun report(done: Long) {
            lastReport = System.nanoTime()
            onProgress(done, total)
        }

        fun isDue(): Boolean = System.nanoTime() - lastReport >= MIN_REPORT_INTERVAL_NANOS

        /**
         * Unthrottled, so the final size is always delivered even inside the 200 ms window.
         */
        fun finish(done: Long) = onProgress(done, total)
    }

    /**
     * Downloads [url] into [partial], resuming across dropped connections.
     * Gives up after [maxAttempts] failed attempts; a rejected Range offset does not count as one.
     */
    suspend fun run(
        url: String,
        headers: Map<String, String>,
        partial: File,
        maxAttempts: Int = 3,
        onProgress: (downloaded: Long, total: Long) -> Unit,
    ): TransferResult = withContext(Dispatchers.IO) {
        val progress = Progress(onProgress)
        val result = transfer(url, headers, partial, maxAttempts, progress)
        // Reports the on-disk length after every outcome, including failures, so callers see what
        // remains for a later resume.
        progress.finish(partial.length())
        result
    }

    private suspend fun transfer(
        downloadUrl: String,
        headers: Map<String, String>,
        partial: File,
        maxAttempts: Int,
        progress: Progress,
    ): TransferResult {
        // Only IOException paths increment this; a rejected Range returns null and loops without
        // consuming an attempt.
        var attempt = 0
        while (true) {
            try {
                fetch(downloadUrl, headers, partial, progress)?.let { return it }
                // null → range rejected; partial was deleted — fetch again
            } catch (e: IOException) {
                // A failure caused by cancellation must not be retried.
                currentCoroutineContext().ensureActive()
                if (++attempt >= maxAttempts) {
                    return TransferResult.Failed(e.message ?: "Transfer failed", true, (e as? RetryableHttpException)?.code)
                }
                // Exponential backoff: with the 1000 ms default, waits are 1000, 2000, 4000 ms for
                // attempts 1, 2, 3.
                delay(retryBaseMillis shl (attempt - 1))
            }
        }
    }

    /** One attempt. `null` means the Range offset was rejected — caller should retry. */
    private suspend fun fetch(
        url: String,
        headers: Map<String, String>,
        partial: File,
        progress: Progress,
    ): TransferResult? = coroutineScope {
        // Derived afresh every attempt.
        val offset = partial.length()
        val request = Request.Builder().apply {
            url(url)
            // Without this a transparently gunzipped stream could differ in length from the
            // declared size and fail the final length check.
            header("Accept-Encoding", "identity") // raw bytes: Content-Length must match the stream
            headers.forEach { (name, value) -> header(name, value) }
            if (offset > 0) header("Range", "bytes=$offset-")
        }.build()

        val call = client.newCall(request)
        // A read blocked on the network does not see coroutine cancellation,
        // so the call is cancelled as soon as this scope is cancelled.
        val watcher = launch {
            try {
                awaitCancellation()
            } finally {
                call.cancel()
            }
        }
        try {
            call.await().use { response ->
                return@coroutineScope consume(response, partial, offset, progress)
            }
        } finally {
            // Ends the watcher once the response is consumed, otherwise coroutineScope would wait
            // forever on awaitCancellation.
            watcher.cancel()
        }
    }

    private fun consume(
        response: Response,
        partial: File,
        offset: Long,
        progress: Progress,
    ): TransferResult? {
        val code = response.code
        val body = response.body!!

        if (code == 416) {
            // Range rejected: our partial file is complete or past EOF.
            if (offset == 0L) return TransferResult.Failed("HTTP 416 without a Range request", retryable = false, http = code)
            val total = UNSATISFIED_RANGE_TOTAL.find(response.header("Content-Range").orEmpty())
                ?.groupValues?.get(1)?.toLongOrNull()
            return if (total == offset) {
                progress.total = offset
                TransferResult.Complete
            } else {
                partial.delete() // stale/foreign partial — restart clean next attempt
                null
            }
        }

        if (code != 206 && code != 200) {
            // Timeouts, early data, rate limiting and server errors are retried by the caller;
            // other statuses fail at once.
            if (code == 408 || code == 425 || code == 429 || code in 500..599) throw RetryableHttpException(code)
            return TransferResult.Failed("HTTP $code", retryable = false, http = code)
        }

        // 206 = range honored; 200 = fresh start (server ignored Range and resends the whole file).
        val alreadyHave = if (code == 206) offset else 0L
        val declaredTotal = if (code == 206) {
            // For "bytes 100-999/1000" this yields 1000, the full file size rather than the length
            // of this response.
            CONTENT_RANGE_TOTAL.find(response.header("Content-Range").orEmpty())
                ?.groupValues?.get(1)?.toLongOrNull() ?: -1L
        } else {
            body.contentLength()
        }
        progress.total = declaredTotal

        var read = alreadyHave
        FileOutputStream(partial, /* append = */ alreadyHave > 0).buffered(64 * 1024).use { out ->
            body.byteStream().use { input ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    out.write(buffer, 0, n)
                    read += n
                    // Flush + report on cadence so reported progress matches what hits disk.
                    if (progress.isDue()) {
                        // Flushing before reporting keeps the reported count no larger than the
                        // bytes written to the file.
                        out.flush()
                        progress.report(read)
                    }
                }
            }
        }

        val onDisk = partial.length()
        // A short body raises IOException so the retry loop resumes from the bytes already on
        // disk; when no total was declared (-1), a short stream is taken as complete.
        if (declaredTotal >= 0 && onDisk != declaredTotal) {
            // Connection ended early — retry and let the next Range request fill the gap.
            throw IOException("Stream ended at $onDisk of $declaredTotal bytes")
        }
        return TransferResult.Complete
    }
}

private const val MIN_REPORT_INTERVAL_NANOS = 200_000_000L

private val UNSATISFIED_RANGE_TOTAL = "\\*/(\\d+)".toRegex()
private val CONTENT_RANGE_TOTAL = "/(\\d+)".toRegex()
