package com.pelbevex.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.FormBody
import okhttp3.Request

/** A device code from GitHub: show [userCode], open [verificationUri], poll with [deviceCode]. */
@Serializable
data class DeviceAuthorization(
    val deviceCode: String = "",
    val userCode: String = "",
    val verificationUri: String = "",
    val expiresIn: Long = 900,
    val interval: Long = 5,
)

/** One answer of the token poll. */
sealed class DevicePoll {
    data class Authorized(
        val token: String,
        val refreshToken: String?,
        val expiresIn: Long?,
        val scopes: Set<String>?,
    ) : DevicePoll()

    object Pending : DevicePoll()

    data class SlowDown(val interval: Int?) : DevicePoll()

    data class Failed(val message: String) : DevicePoll()
}

/**
 * GitHub's OAuth device flow (`/login/device/code`, then `/login/oauth/access_token`), sent to
 * github.com or to the login address set in [Net], and the scope bookkeeping of sign-in.
 */
object DeviceAuth {
    /** Scopes the app asks for and needs. */
    val SCOPES = listOf("repo", "read:org", "notifications", "user", "gist", "workflow")

    private val base: String
        get() = Net.loginProxy.trim().trimEnd('/').ifEmpty { "https://github.com" }

    internal suspend fun post(path: String, form: FormBody): JsonObject {
        val request = Request.Builder()
            .url(base + path)
            .header("Accept", "application/json")
            .post(form)
            .build()
        val (code, text) = try {
            Api.http.newCall(request).await().use { it.code to (it.body?.string().orEmpty()) }
        } catch (e: java.io.IOException) {
            throw ApiException(-1, e.networkHint() ?: (e.message ?: "网络请求失败"))
        }
        if (code !in 200..299) throw ApiException(code, "GitHub 登录服务返回 HTTP $code")
        return runCatching { Api.json.parseToJsonElement(text).jsonObject }.getOrElse {
            throw ApiException(-1, "GitHub 登录服务的回应无法解析")
        }
    }

    /** Asks for a device code for [clientId] with [SCOPES]. */
    suspend fun start(clientId: String): DeviceAuthorization {
        val body = post(
            "/login/device/code",
            FormBody.Builder().add("client_id", clientId).add("scope", SCOPES.joinToString(" ")).build(),
        )
        body.str("error")?.let { throw ApiException(400, body.str("error_description") ?: it) }
        return Api.json.decodeFromJsonElement(DeviceAuthorization.serializer(), body)
    }

    /** Polls once for the token of [deviceCode]. */
    suspend fun poll(clientId: String, deviceCode: String): DevicePoll {
        val body = post(
            "/login/oauth/access_token",
            FormBody.Builder()
                .add("client_id", clientId)
                .add("device_code", deviceCode)
                .add("grant_type", "urn:ietf:params:oauth:grant-type:device_code")
                .build(),
        )
        body.str("access_token")?.let { token ->
            return DevicePoll.Authorized(
                token = token,
                refreshToken = body.str("refresh_token"),
                expiresIn = body.str("expires_in")?.toLongOrNull(),
                scopes = body.str("scope")?.let { parseScopes(it.replace(' ', ',')) },
            )
        }
        return when (body.str("error")) {
            "authorization_pending" -> DevicePoll.Pending
            "slow_down" -> DevicePoll.SlowDown(body.int("interval"))
            "expired_token" -> DevicePoll.Failed("授权码已过期，请重新开始")
            "access_denied" -> DevicePoll.Failed("授权已被拒绝")
            else -> DevicePoll.Failed(body.str("error_description") ?: body.str("error") ?: "授权失败")
        }
    }

    /** The scopes of an `X-OAuth-Scopes` header (empty when absent, as for fine-grained tokens). */
    fun parseScopes(header: String?): Set<String> =
        header?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet().orEmpty()

    private fun covers(granted: Set<String>, needed: String): Boolean = needed in granted || when (needed) {
        "read:org" -> "write:org" in granted || "admin:org" in granted
        else -> false
    }

    /** Which of [SCOPES] [granted] lacks. */
    fun missingScopes(granted: Set<String>): List<String> = SCOPES.filter { !covers(granted, it) }

    /** What the app does with [scope], for the permission lists. */
    fun scopeFeature(scope: String): String = when (scope) {
        "repo" -> "读写仓库、Issue、PR 与私有仓库"
        "read:org" -> "查看所在组织与团队"
        "notifications" -> "读取与管理通知"
        "user" -> "个人资料与关注"
        "gist" -> "创建与编辑 Gist"
        "workflow" -> "管理 Actions 工作流"
        "project" -> "读写 Projects"
        "delete_repo" -> "删除仓库"
        else -> scope
    }
}
