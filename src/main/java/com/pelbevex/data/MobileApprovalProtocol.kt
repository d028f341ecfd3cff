/*
 * Checks a device configuration bundle, reads the pending approval request out of a status object,
 * and builds the bytes to sign for that request. parseBundle gives back the parsed bundle
 * unchanged, but only after every required field passes its check. Any failed check throws
 * IllegalArgumentException with a translated message.
 */
package com.pelbevex.data

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.i18n.Strings
import java.util.Base64
import java.util.regex.Pattern

object MobileApprovalProtocol {
    fun parseBundle(text: String): JsonObject {
        // The 64 * 1024 limit counts UTF-16 characters, not bytes, and is checked before any
        // parsing.
        require(text.length <= 64 * 1024) { Strings.translate("设备配置文件过大") }
        val bundle = Json.parseToJsonElement(text).jsonObject
        val version = bundle["version"]?.jsonPrimitive?.intOrNull
        require(version == 1) { Strings.translate("设备配置版本不支持") }
        val login = bundle["login"]?.jsonPrimitive?.content
        // The pattern allows 1 to 39 characters, and the first one cannot be a hyphen.
        require(login != null && Pattern.matches("[A-Za-z0-9][A-Za-z0-9-]{0,38}", login)) { Strings.translate("设备配置的账号无效") }
        listOf("token", "privateKey", "certificate", "fcmToken", "encryptionKey", "hmacKey").forEach {
            // A missing key, a JSON null, or a blank string all fail here, so the later getValue
            // calls cannot miss.
            require(!bundle[it]?.jsonPrimitive?.contentOrNull.isNullOrBlank()) { Strings.format("设备配置缺少 {0}", it) }
        }
        listOf("encryptionKey", "hmacKey").forEach {
            // Base64 text that cannot be decoded also throws from the decoder.
            require(Base64.getDecoder().decode(bundle.getValue(it).jsonPrimitive.content).size == 32) { Strings.translate("推送密钥无效") }
        }
        return bundle
    }

    fun parseRequest(status: JsonObject): MobileApprovalRequest? {
        // Returns null when the key is missing or is not an object, but a missing field inside the
        // object throws.
        val request = status["activeAuthRequest"] as? JsonObject ?: return null
        return MobileApprovalRequest(
            id = request.getValue("id").jsonPrimitive.int,
            payload = request.getValue("payload").jsonPrimitive.content,
            challengeRequired = request.getValue("challengeRequired").jsonPrimitive.boolean,
            type = request.getValue("type").jsonPrimitive.content
        )
    }

    fun sameRequest(expected: MobileApprovalRequest, request: MobileApprovalRequest?): Boolean {
        return request != null && expected == request
    }

    fun signingMessage(request: MobileApprovalRequest, digits: String): ByteArray {
        val payload = Base64.getDecoder().decode(request.payload)
        require(payload.isNotEmpty()) { Strings.translate("GitHub 返回了空的验证请求") }
        // The message is the bytes of "1|" followed by the decoded payload.
        val base = "1|".toByteArray(Charsets.UTF_8) + payload
        if (!request.challengeRequired) return base
        // Digits are only checked when a challenge is required; at most five digits keeps toInt
        // from overflowing.
        require(Pattern.matches("[0-9]{1,5}", digits)) { Strings.translate("请输入浏览器显示的数字") }
        // For example, digits "042" add "|42", because toInt drops leading zeros.
        return base + "|${digits.toInt()}".toByteArray(Charsets.UTF_8)
    }
}
