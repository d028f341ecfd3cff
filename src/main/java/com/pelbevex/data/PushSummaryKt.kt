/*
 * Derives display data from a GitHub PushEvent payload: the short ref name, commit count, head
 * commit message and a base sha for comparison. pushFeedIsBehind separately checks whether an
 * event timestamp is more than a minute newer than a reference timestamp.
 */
@file:JvmName("PushSummaryKt")

package com.pelbevex.data

import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/** 推送事件时间是否晚于参照时间 60 秒以上。
 *  事件时间缺失或无法解析为 false；参照时间缺失或无法解析为 true。 */
internal fun pushFeedIsBehind(eventCreatedAt: String?, referenceIso: String?): Boolean {
    val event = eventCreatedAt?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: return false
    val reference = referenceIso?.let { runCatching { Instant.parse(it) }.getOrNull() } ?: return true
    // isAfter is strict. An event 90 s after the reference gives true, and one exactly 60 s after
    // gives false.
    return event.isAfter(reference.plusSeconds(60))
}

/**
 * Matches a value made only of '0' characters; such a before value is treated as absent.
 */
private val ZERO_SHA = "^0+$".toRegex()

private fun textOf(element: JsonElement?): String? {
    if (element == null) return null
    // jsonPrimitive throws for an object or array. JSON null becomes null, and strings and numbers
    // return their content.
    return when (val primitive = element.jsonPrimitive) {
        is JsonNull -> null
        else -> primitive.content
    }
}

/** 推送事件摘要：非 PushEvent 或 ref 缺失 / 空白时返回 null；
 *  size 缺失时回退为 commits 数组长度（空数组为 null）。 */
fun pushSummary(event: Event): PushSummary? {
    if (event.type != "PushEvent") return null
    val refElement = event.payload["ref"] ?: return null
    val ref = textOf(refElement)?.takeIf { !it.isBlank() } ?: return null

    // A missing or non-array commits field is treated as an empty list.
    val commits = event.payload["commits"] as? JsonArray ?: JsonArray(emptyList())
    // An explicit size, even 0, wins. Without it, 3 commits give 3 and an empty array gives null.
    val commitCount = event.payload["size"]?.let { it.jsonPrimitive.intOrNull }
        ?: commits.size.takeIf { commits.isNotEmpty() }
    val head = textOf(event.payload["head"])

    // Takes the commit whose sha equals head. If none matches, it falls back to the last commit in
    // the array.
    val headCommit = commits.firstOrNull { node ->
        (node as? JsonObject)?.get("sha")?.let(::textOf) == head
    } ?: commits.lastOrNull()
    val headMessage = (headCommit as? JsonObject)?.get("message")
        ?.let(::textOf)
        ?: ""

    val before = textOf(event.payload["before"])?.takeIf { !ZERO_SHA.matches(it) }
    val firstSha = (commits.firstOrNull() as? JsonObject)?.get("sha")?.let(::textOf)
    // With before missing or all zeros and a first commit sha of abc, the base becomes abc^.
    val baseSha = before ?: firstSha?.plus("^")

    // isTag is read from the unstripped ref. headMessage keeps only its first line, so an empty
    // message stays empty.
    return PushSummary(
        ref = ref.removePrefix("refs/heads/").removePrefix("refs/tags/"),
        isTag = ref.startsWith("refs/tags/"),
        commitCount = commitCount,
        headSha = head,
        headMessage = headMessage.lineSequence().firstOrNull().orEmpty(),
        baseSha = baseSha,
    )
}
