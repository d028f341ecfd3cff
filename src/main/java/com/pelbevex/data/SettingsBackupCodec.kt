/*
 * Converts settings backup text to a SettingsBackupPayload and back, and validates it strictly.
 * decode runs three stages in order: it parses the text as a JSON object, rejects unknown keys at
 * the root, in network and acceleration, and in each custom node, and then deserializes and calls
 * validate. Each rejection is an IllegalArgumentException carrying a translated, user-readable
 * message. encode only serializes, so callers that need checks on outgoing data must call validate
 * themselves.
 */
package com.pelbevex.data

import app.i18n.Strings
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * 备份文件的编解码 + 严格校验。
 *
 * 不认识的字段一律拒绝、地址必须是 https、代理模式必须是已知的值。
 * 任何一项不过就整体拒绝。
 */
object SettingsBackupCodec {

    const val FORMAT = "pelbevex-settings"

    /** 本版本能读写的格式版本；更高版本一律拒绝。 */
    const val VERSION = 1

    /**
     * Limits on node count and on string lengths, where length is counted in UTF-16 chars.
     */
    private const val MAX_CUSTOM_NODES = 50
    private const val MAX_NODE_BASE = 300
    private const val MAX_NODE_NAME = 60
    private const val MAX_NODE_ID = 100

    private val ROOT_KEYS = setOf(
        "format", "version", "network", "apiProxy", "acceleration", "customNodes", "appLockEnabled",
    )
    private val NETWORK_KEYS = setOf("mode", "host", "port")
    private val ACCELERATION_KEYS = setOf("mode", "manualId")
    private val NODE_KEYS = setOf("id", "name", "base")

    /** 导出用的 JSON：缩进排版，并写出默认值。 */
    private val pretty = Json { prettyPrint = true; encodeDefaults = true }

    /** 解析 + 结构校验 + 语义校验。任何一步失败都抛 [IllegalArgumentException]（用户可读）。 */
    fun decode(text: String): SettingsBackupPayload {
        // Input that parses but is not an object, such as an array or number, becomes null through
        // as? and gets the same message as unparseable text.
        val element = runCatching { Json.parseToJsonElement(text.trim()) }.getOrNull() as? JsonObject
            ?: throw IllegalArgumentException(Strings.tr("不是有效的设置内容（需要 JSON 对象）"))
        checkKeys(element, ROOT_KEYS)
        // Missing sections are skipped here and later take the payload defaults. A section that is
        // present but not an object fails in checkKeys.
        element["network"]?.let { checkKeys(it, NETWORK_KEYS) }
        element["acceleration"]?.let { checkKeys(it, ACCELERATION_KEYS) }
        (element["customNodes"] ?: JsonArray(emptyList()))
            .let { it as? JsonArray ?: throw IllegalArgumentException(Strings.tr("自定义节点的格式不正确")) }
            .forEach { checkKeys(it, NODE_KEYS) }

        // Any IllegalArgumentException from deserialization, including a wrong field type, is
        // replaced by one generic message and its cause is dropped.
        val payload = try {
            Json.decodeFromJsonElement(SettingsBackupPayload.serializer(), element)
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException(Strings.tr("设置内容的字段类型不正确"))
        }
        validate(payload)
        return payload
    }

    fun encode(payload: SettingsBackupPayload): String =
        pretty.encodeToString(SettingsBackupPayload.serializer(), payload)

    /** 语义校验：只要有一项不合法就整体拒绝。 */
    fun validate(p: SettingsBackupPayload) {
        if (p.format != FORMAT) {
            throw IllegalArgumentException(Strings.tr("这不是 PelbeVex 的设置文件"))
        }
        // With VERSION 1 only version 1 passes. A missing version defaults to 0 and is rejected.
        if (p.version !in 1..VERSION) {
            throw IllegalArgumentException(Strings.tr("设置文件版本无效，或来自更新的应用版本"))
        }
        // 网络代理：复用 NetworkProxy 自身的校验。
        val mode = ProxyMode.entries.firstOrNull { it.name == p.network.mode }
            ?: throw IllegalArgumentException(Strings.trf("未知的代理模式：{0}", p.network.mode))
        NetworkProxy(mode, p.network.host, p.network.port).validated()
        // 接口代理：复用 Net 的校验。
        Net.apiProxyError(p.apiProxy)?.let { throw IllegalArgumentException(it) }
        // 加速选择：只校验模式范围与手选节点标识长度。
        if (p.acceleration.mode !in 0..2) {
            throw IllegalArgumentException(Strings.trf("加速模式无效：{0}", p.acceleration.mode))
        }
        if (p.acceleration.manualId.length > MAX_NODE_ID) {
            throw IllegalArgumentException(Strings.tr("手动选择的节点标识过长"))
        }
        if (p.customNodes.size > MAX_CUSTOM_NODES) {
            throw IllegalArgumentException(Strings.trf("自定义节点最多 {0} 个", MAX_CUSTOM_NODES))
        }
        p.customNodes.forEach { node ->
            if (node.name.length > MAX_NODE_NAME) {
                throw IllegalArgumentException(Strings.tr("自定义节点名称过长"))
            }
            val base = node.base.trim()
            if (!base.startsWith("https://") ||
                base.length > MAX_NODE_BASE ||
                base.any { it.isWhitespace() }
            ) {
                throw IllegalArgumentException(Strings.tr("地址必须以 https:// 开头"))
            }
        }
    }

    private fun checkKeys(json: JsonElement, allowed: Set<String>) {
        val obj = json as? JsonObject
            ?: throw IllegalArgumentException(Strings.tr("设置内容的结构不正确"))
        // Only the first unknown key found is reported.
        obj.keys.firstOrNull { it !in allowed }
            ?.let { throw IllegalArgumentException(Strings.trf("不认识的设置项：{0}", it)) }
    }
}
