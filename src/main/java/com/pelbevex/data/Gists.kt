/*
 * Turns fetched gist files into editable drafts, validates drafts, and builds JSON request bodies
 * for creating a gist or for a PATCH that carries only the changes. Creation requires
 * gistFilesError to pass. The patch keys each changed file by its original name and marks removed
 * files with JSON null. The list decoder reads a response body into Gist objects.
 */
package com.pelbevex.data

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.i18n.Strings

fun gistDraftFiles(files: Map<String, GistFile>): List<GistDraftFile> =
    files.map { (key, f) ->
        val name = (f.filename.ifBlank { key })
        // 截断的文件不带内容，保存时也不回写
        val content = if (f.truncated) "" else (f.content ?: "")
        GistDraftFile(name, name, content, f.truncated, content)
    }

/**
 * 校验 Gist 文件；返回错误信息或 null。removed 为本次移除的原文件名，
 * 重命名/删除要避免与现有文件重名。
 */
fun gistFilesError(files: List<GistDraftFile>, removed: Collection<String> = emptyList()): String? {
    if (files.isEmpty()) return Strings.text("至少要保留一个文件")
    for (f in files) {
        val name = f.filename.trim()
        when {
            // The raw name is checked, so "  " fails here before any trimmed check.
            f.filename.isBlank() -> return Strings.text("文件名不能为空")
            name.contains('/') -> return Strings.text("文件名不能包含 /")
            // Truncated files are exempt because their drafts hold empty content.
            !f.truncated && f.content.isNullOrBlank() -> return Strings.format("文件「{0}」的内容不能为空", name)
        }
    }
    val names = files.map { it.filename.trim() }
    // Duplicates are compared after trimming, so "a.txt" and " a.txt" collide.
    if (names.size != names.toSet().size) return Strings.text("文件名不能重复")
    val occupied = (files.mapNotNull { it.original } - removed.toSet())
    for (f in files) {
        val name = f.filename.trim()
        // Renaming onto another draft's original name is rejected because the patch keys files by
        // original name, e.g. a.txt→b.txt while b.txt still exists.
        if (name != f.original && name in occupied)
            return Strings.format("文件名「{0}」与被改名或删除的文件冲突，请先保存一次再改", name)
    }
    return null
}

/** 创建 Gist 的请求体。 */
fun gistCreatePayload(description: String, isPublic: Boolean, files: List<GistDraftFile>): JsonObject {
    // Validation runs without a removed list, and the message is recomputed only on failure.
    require(gistFilesError(files) == null) { gistFilesError(files)!! }
    return buildJsonObject {
        put("description", description.trim())
        put("public", isPublic)
        put("files", buildJsonObject {
            files.forEach { f -> put(f.filename.trim(), buildJsonObject { put("content", f.content) }) }
        })
    }
}

/**
 * 编辑 Gist 的 PATCH 请求体：仅提交相对原版的差异，截断的文件不提交内容。
 * null 值表示删除该文件；返回 null 表示什么都没改。
 */
fun gistPatchPayload(originalDescription: String?, description: String, files: List<GistDraftFile>, removed: Collection<String>): JsonObject? {
    val fileData = mutableMapOf<String, JsonElement>()
    // Deletions go in first; a later entry with the same key replaces the null.
    removed.forEach { fileData[it] = JsonNull }
    files.forEach { f ->
        val filename = f.filename.trim()
        val original = f.original
        if (original == null) {
            // 新文件：以当前名内容创建
            fileData[filename] = buildJsonObject { put("content", f.content) }
        } else {
            val renamed = filename != original
            // Truncated files never count as changed, so their real content is not overwritten.
            val contentChanged = !f.truncated && f.content != f.originalContent
            if (renamed || contentChanged) {
                fileData[original] = buildJsonObject {
                    if (renamed) put("filename", filename)
                    if (contentChanged) put("content", f.content)
                }
            }
        }
    }
    // A null original description counts as empty, and trimming makes whitespace-only edits no
    // change.
    val descriptionChanged = description.trim() != (originalDescription ?: "").trim()
    if (fileData.isEmpty() && !descriptionChanged) return null
    return buildJsonObject {
        // The description is always sent once anything changed.
        put("description", description.trim())
        if (fileData.isNotEmpty()) put("files", JsonObject(fileData))
    }
}

suspend fun gists(body: String) = Api.json.decodeFromString(ListSerializer(Gist.serializer()), body)
