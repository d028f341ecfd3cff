package com.pelbevex.data

import android.util.Base64
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Git's HTTP side (pack pushes and Git LFS): the token as HTTP Basic credentials, and a client
 * with long timeouts for big bodies. (GitPack.kt holds the pack-line parsing.)
 */
object GitPack {
    /** `Basic base64("x-access-token:token")`, as git hosts accept a token over HTTP. */
    fun basicAuth(token: String): String =
        "Basic " + Base64.encodeToString("x-access-token:$token".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    private val client: OkHttpClient by lazy {
        Api.http.newBuilder()
            .readTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(5, TimeUnit.MINUTES)
            .build()
    }

    @JvmStatic
    fun httpClient(): OkHttpClient = client
}
