/*
 * Turns content Uris the user picked into a flat list of Entry values with a relative path and a
 * size, ready for upload. readFiles accepts a mixed selection: it walks folder tree Uris
 * recursively through walk and sizes plain documents through meta. readFolder walks one tree from
 * its root. Both collect into a shared sink and a list of notes, then pass through limit, which
 * truncates the list and joins the notes with " · ". Every name goes through safeName, and an
 * unusable name skips that item.
 */
package com.pelbevex.data

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import app.i18n.Strings
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 待上传文件 / 文件夹的「读取层」：只读取元数据与流，名称清洗交给 [GitUpload]。
 */
object UploadSource {
    /** 单次读取的文件数上限；超出时截断并在结果里说明。 */
    const val MAX_FOLDER_FILES = 3000

    // 文件夹遍历的条目数上限与深度上限。
    private const val MAX_FILES = 3000
    /**
     * The root folder is walked at depth 0 and the check is depth > MAX_DEPTH, so 25 levels are
     * listed in total.
     */
    private const val MAX_DEPTH = 24
    /**
     * walk reads these columns by index 0 to 3, so the order must stay as written.
     */
    private val CHILD_COLUMNS = arrayOf(
        DocumentsContract.Document.COLUMN_DOCUMENT_ID,
        DocumentsContract.Document.COLUMN_DISPLAY_NAME,
        DocumentsContract.Document.COLUMN_MIME_TYPE,
        DocumentsContract.Document.COLUMN_SIZE,
    )

    /** 单个文件。[uri] 为内容 Uri 字符串，读取用 ContentResolver；[relative] 为相对路径（不含开头 `/`）。 */
    class Entry(val uri: String, val relative: String, val size: Long)

    /** 读取结果：[entries] 已按 [MAX_FOLDER_FILES] 截断，[note] 为无法读取 / 超出上限等面向用户的说明。 */
    class Group(val entries: List<Entry>, val note: String? = null)

    /**
     * Returns the first row's first column as a string. A thrown exception, a null cursor, an
     * empty result or an SQL NULL all yield null.
     */
    private fun column(ctx: Context, uri: Uri, column: String): String? = runCatching {
        ctx.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { c ->
            if (c.moveToFirst() && !c.isNull(0)) c.getString(0) else null
        }
    }.getOrNull()

    /** 通过内容解析器查询文件名。 */
    private fun displayName(ctx: Context, uri: Uri): String? = column(ctx, uri, OpenableColumns.DISPLAY_NAME)

    /** 判断内容 Uri 是否指向文件夹（DocumentsContract 文件夹）。 */
    private fun isDirectory(ctx: Context, uri: Uri): Boolean =
        column(ctx, uri, DocumentsContract.Document.COLUMN_MIME_TYPE) ==
            DocumentsContract.Document.MIME_TYPE_DIR

    /** 文件的显示名（已清洗）与大小；名字不可用时返回 null。 */
    private fun meta(ctx: Context, uri: Uri): Pair<String, Long>? {
        // info is null when the query throws, has no cursor, or has no rows.
        val info = runCatching {
            ctx.contentResolver.query(
                uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null,
            )?.use { c ->
                if (!c.moveToFirst()) null
                else {
                    val name = if (!c.isNull(0)) c.getString(0) else null
                    // A NULL or unreadable size becomes 0 instead of failing the whole lookup.
                    val size = if (c.isNull(1)) 0L else runCatching { c.getLong(1) }.getOrDefault(0L)
                    name to size
                }
            }
        }.getOrNull()
        // Falls back to the part after the last '/' of the path segment. For example,
        // "primary:Docs/a.txt" becomes "a.txt".
        val display = info?.first ?: uri.lastPathSegment?.substringAfterLast('/')
        val cleanName = safeName(display) ?: return null
        // Negative sizes reported by a provider are clamped to 0.
        return cleanName to (info?.second ?: 0L).coerceAtLeast(0L)
    }

    /** 用 [GitUpload.sanitizeName] 清洗名字，不可用时返回 null。 */
    private fun safeName(raw: String?): String? = GitUpload.sanitizeName(raw)

    /** 取文档 id 的最后一段，作为取不到显示名时的备用名称。 */
    private fun tail(id: String): String =
        id.trimEnd('/').substringAfterLast('/').substringAfterLast(':').trim()

    /** 当 [uri] 是文档树 Uri 时返回它，否则返回 null。 */
    private fun treeOf(uri: Uri): Uri? = runCatching { uri.takeIf { DocumentsContract.isTreeUri(it) } }.getOrNull()

    /**
     * 递归列出 [parentId] 下文件。文件夹名一并写入 [Entry.relative]（`folder/sub/file.txt`），
     * 让文件夹结构原样保留。
     * 条目数达到上限时调用 [onEntriesFull] 并立即停止遍历，不再继续下扫。
     */
    private fun walk(
        ctx: Context, treeUri: Uri, parentId: String, prefix: String,
        depth: Int,
        sink: MutableList<Entry>, notes: MutableList<String>,
        onEntriesFull: () -> Unit,
    ) {
        // A blank parentId is dropped silently, with no note added.
        if (parentId.isBlank()) return
        // 深度上限。
        if (depth > MAX_DEPTH) {
            // A note is added for every branch that goes too deep, so several identical notes can
            // appear.
            notes += Strings.format("层级超过 {0} 层，未继续深入", MAX_DEPTH)
            return
        }
        // If the child Uri cannot be built, the folder is skipped with no note.
        val dir = runCatching { DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, parentId) }
            .getOrNull() ?: return
        // All rows are copied into a list first. The cursor is then closed before any nested query
        // for a subfolder opens another one.
        val children = runCatching {
            ctx.contentResolver.query(dir, CHILD_COLUMNS, null, null, null)?.use { c ->
                val list = mutableListOf<Triple<String, String, Pair<String?, Long>>>()
                while (c.moveToNext()) {
                    // Rows without a document id cannot be addressed, so they are skipped.
                    val docId = c.getString(0) ?: continue
                    // A blank display name falls back to tail. For example, "primary:Docs/sub/"
                    // becomes "sub", and "primary:Docs" becomes "Docs".
                    val name = c.getString(1)?.takeIf { it.isNotBlank() } ?: tail(docId)
                    val mime = c.getString(2)
                    val size = runCatching { if (c.isNull(3)) 0L else c.getLong(3) }.getOrDefault(0L)
                    list += Triple(docId, name, mime to size)
                }
                list
            }
        }.getOrNull()
        // children is null when the query threw or returned no cursor. prefix is the folder's
        // relative path, shown to the user.
        if (children == null) {
            notes += Strings.format("读不到「{0}」的内容，已跳过", prefix)
            return
        }
        for ((docId, rawName, meta) in children) {
            // 条目总数上限 —— 触达即短路，不再枚举该目录剩余子项、不再继续下扫。
            if (sink.size >= MAX_FILES) { onEntriesFull(); return }
            val (mime, size) = meta
            val seg = safeName(rawName)
            if (seg == null) {
                notes += Strings.format("跳过异常名称「{0}」", rawName)
                continue
            }
            // For example, prefix "photos" and seg "a.jpg" give "photos/a.jpg".
            val rel = "$prefix/$seg"
            // A null MIME type is treated as a file.
            if (mime == DocumentsContract.Document.MIME_TYPE_DIR) {
                // 跳过 .git 目录。
                if (shouldRecurseDirectory(seg)) walk(ctx, treeUri, docId, rel, depth + 1, sink, notes, onEntriesFull)
            } else {
                // The file Uri is built under the tree Uri, so it is opened through the same tree
                // grant.
                val u = DocumentsContract.buildDocumentUriUsingTree(treeUri, docId)
                val safeSize = if (size < 0L) 0L else size
                sink += Entry(u.toString(), rel, safeSize)
            }
        }
    }

    /** 超过 [MAX_FOLDER_FILES] 或遍历已被截断时，追加说明并只保留前面的条目。 */
    internal fun List<Entry>.limit(notes: MutableList<String>, atLeastLimit: Boolean = false): List<Entry> =
        if (size <= MAX_FOLDER_FILES && !atLeastLimit) this
        else {
            // With atLeastLimit true the note is added even at exactly 3000 entries. In that case
            // take(3000) keeps them all.
            notes += Strings.format("文件超过 {0} 个，只保留前 {1} 个", MAX_FOLDER_FILES, MAX_FOLDER_FILES)
            take(MAX_FOLDER_FILES)
        }

    /** 以输入流打开内容 Uri；由调用方负责关闭。 */
    fun open(ctx: Context, uri: String): InputStream? = runCatching {
        // A parse or open failure, such as a missing document, returns null instead of throwing.
        ctx.contentResolver.openInputStream(Uri.parse(uri))
    }.getOrNull()

    /** 申请只读的持久化授权，失败时忽略。 */
    fun persistRead(ctx: Context, uri: Uri) {
        // Fails, and is ignored, when the Uri came without a persistable grant.
        runCatching {
            ctx.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    /** 将被选文档（文件或文件夹）读成文件列表。 */
    suspend fun readFiles(ctx: Context, uris: List<Uri>): Group = withContext(Dispatchers.IO) {
        // One sink serves every selected Uri, so the file limit applies to the total across the
        // selection.
        val sink = mutableListOf<Entry>()
        val notes = mutableListOf<String>()
        var treeHitLimit = false
        var unreadable = 0
        for (uri in uris) {
            // If the MIME query fails, the Uri is treated as a plain file.
            if (isDirectory(ctx, uri)) {
                val tree = treeOf(uri)
                val docId = runCatching { DocumentsContract.getDocumentId(uri) }.getOrNull()
                // A folder that is not a tree Uri, or has no document id, cannot be walked and
                // counts as unreadable.
                if (tree != null && docId != null) {
                    val name = displayName(ctx, uri) ?: tail(docId)
                    val seg = safeName(name)
                    if (seg == null) unreadable++
                    else walk(ctx, tree, docId, seg, 0, sink, notes) { treeHitLimit = true }
                } else {
                    unreadable++
                }
            } else {
                // A document whose name cannot be sanitized counts as unreadable instead of being
                // uploaded unnamed.
                meta(ctx, uri)?.let { (name, size) -> sink += Entry(uri.toString(), name, size) }
                    ?: run { unreadable++ }
            }
        }
        // All unreadable items are reported together in one summary note.
        if (unreadable > 0) notes += Strings.format("{0} 项读不到，已跳过", unreadable)
        // With no notes, the joined string is empty, so the note becomes null.
        Group(sink.limit(notes, treeHitLimit), notes.joinToString(" · ").ifBlank { null })
    }

    /** 将被选文件夹（树 Uri）读成保持结构的扁平文件列表。 */
    suspend fun readFolder(ctx: Context, uri: Uri): Group = withContext(Dispatchers.IO) {
        // Expects a tree Uri from a folder picker. Any other Uri makes getTreeDocumentId fail,
        // which leads to the early return.
        val docId = runCatching { DocumentsContract.getTreeDocumentId(uri) }.getOrNull()
        if (docId.isNullOrBlank()) {
            return@withContext Group(emptyList(), Strings.text("无法读取该位置"))
        }
        // The root's document Uri is needed to query its display name. The tree Uri itself is not
        // a document Uri.
        val root = DocumentsContract.buildDocumentUriUsingTree(uri, docId)
        val name = displayName(ctx, root) ?: tail(docId)
        val seg = safeName(name) ?: return@withContext Group(emptyList(), Strings.text("文件夹名称无法使用"))
        val sink = mutableListOf<Entry>()
        val notes = mutableListOf<String>()
        var treeHitLimit = false
        // The tree Uri serves both as the root to resolve children against and as the base for
        // every file Uri.
        walk(ctx, uri, docId, seg, 0, sink, notes) { treeHitLimit = true }
        Group(sink.limit(notes, treeHitLimit), notes.joinToString(" · ").ifBlank { null })
    }

    /** 只跳过 `.git` 目录，不参与递归。 */
    internal fun shouldRecurseDirectory(name: String): Boolean = !name.equals(".git")
}
