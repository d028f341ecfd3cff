package com.pelbevex.data

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import localization.Strings

/**
 * Case-insensitive local filter. An empty or whitespace-only query matches every repository, and a
 * null description never matches.
 */
fun starMatches(repo: Repo, query: String): Boolean {
    val trimmed = query.trim()
    return trimmed.isEmpty() || repo.fullName.contains(trimmed, true) || repo.name.contains(trimmed, true) ||
            repo.description?.contains(trimmed, true) == true || repo.owner.login.contains(trimmed, true)
}

/**
 * Blank values count as missing, so "" or "  " throws just like an absent key.
 */
internal fun JsonObject.requiredString(key: String): String =
    (get(key) as? JsonPrimitive)?.contentOrNull?.takeIf(String::isNotBlank)
        ?: throw IllegalStateException(Strings.format("Star 列表字段 {0} 不完整，请刷新", key))
internal fun JsonObject.requiredBoolean(key: String): Boolean =
    (get(key) as? JsonPrimitive)?.booleanOrNull ?: throw IllegalStateException(Strings.format("Star 列表字段 {0} 不完整，请刷新", key))
internal fun JsonObject.requiredObject(key: String): JsonObject =
    get(key) as? JsonObject ?: throw IllegalStateException(Strings.format("Star 列表字段 {0} 不完整，请刷新", key))
/**
 * Null, absent or non-primitive values all become "". Callers use ifEmpty to turn that back into
 * null.
 */
internal fun JsonObject.stringOrEmpty(key: String): String = (get(key) as? JsonPrimitive)?.contentOrNull ?: ""
