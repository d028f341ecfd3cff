/*
 * Reads typed fields from JSON objects: each required accessor returns the value or throws
 * IllegalStateException with a message naming the key, and stringOrEmpty falls back to an empty
 * string. putCursor writes the paging cursor, and starListsForRepository moves lists whose id is
 * in the membership set to the front.
 */
package com.pelbevex.data

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import app.i18n.Strings

/**
 * A null cursor is written as an explicit JSON null rather than omitted, so the after key is
 * always present.
 */
internal fun JsonObjectBuilder.putCursor(after: String?) {
    put("after", after?.let { JsonPrimitive(it) } ?: JsonNull)
}

/** 读取必需字段；缺失或格式不符时抛出 [IllegalStateException] */
internal fun JsonObject.requiredArray(key: String): JsonArray =
    get(key) as? JsonArray
        ?: error(Strings.format("GitHub \u5217\u8868\u5b57\u6bb5 {0} \u4e0d\u5b8c\u6574\uff0c\u8bf7\u5237\u65b0", key))

/**
 * A missing key, a non-primitive value, or content that booleanOrNull cannot read all throw.
 */
internal fun JsonObject.requiredBoolean(key: String): Boolean =
    (get(key) as? JsonPrimitive)?.booleanOrNull
        ?: error(Strings.format("GitHub \u5217\u8868\u5b57\u6bb5 {0} \u4e0d\u5b8c\u6574\uff0c\u8bf7\u5237\u65b0", key))

/** 负数视为字段不完整 */
internal fun JsonObject.requiredInt(key: String): Int =
    (get(key) as? JsonPrimitive)?.intOrNull?.takeIf { it >= 0 }
        ?: error(Strings.format("GitHub \u5217\u8868\u5b57\u6bb5 {0} \u4e0d\u5b8c\u6574\uff0c\u8bf7\u5237\u65b0", key))

internal fun JsonObject.requiredObject(key: String): JsonObject =
    get(key) as? JsonObject
        ?: error(Strings.format("GitHub \u5217\u8868\u5b57\u6bb5 {0} \u4e0d\u5b8c\u6574\uff0c\u8bf7\u5237\u65b0", key))

/** 空白字符串视为字段不完整 */
internal fun JsonObject.requiredString(key: String): String =
    (get(key) as? JsonPrimitive)?.contentOrNull?.takeUnless { it.isBlank() }
        ?: error(Strings.format("GitHub \u5217\u8868\u5b57\u6bb5 {0} \u4e0d\u5b8c\u6574\uff0c\u8bf7\u5237\u65b0", key))

/** 把包含该仓库的列表排在前面，其余列表保持原顺序排在后面 */
fun starListsForRepository(lists: List<GitHubStarList>, memberships: Set<String>): List<GitHubStarList> {
    // One pass gives a stable partition, for example lists A, B, C with memberships {C} become C,
    // A, B.
    val matched = ArrayList<GitHubStarList>()
    val others = ArrayList<GitHubStarList>()
    for (list in lists) if (list.id in memberships) matched += list else others += list
    return matched + others
}

/**
 * Unlike requiredString, a missing key, a non-primitive value, JSON null or a blank value does not
 * throw: JSON null and missing or non-primitive values give an empty string, and blank content is
 * returned as it is.
 */
internal fun JsonObject.stringOrEmpty(key: String): String =
    (get(key) as? JsonPrimitive)?.contentOrNull ?: ""
