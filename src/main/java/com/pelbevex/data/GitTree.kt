/*
 * Builds Git tree and commit objects in memory from a flat list of path entries and computes their
 * SHA-1 ids. buildRootTree folds the entries into a Node hierarchy, then emits trees depth-first,
 * each child before its parent, so the returned list ends with the root tree. serializeTree orders
 * entries by Git's name rule, and each entry is packed with its 20-byte binary SHA. objectSha
 * hashes a "type size\0" header followed by the body.
 */
package com.pelbevex.data

import java.io.ByteArrayOutputStream
import java.security.MessageDigest

object GitTree {
    const val MODE_FILE = "100644"
    const val MODE_EXEC = "100755"
    const val MODE_DIR = "40000"

    class Entry(val segments: List<String>, val mode: String, val sha: String)
    class Object(val type: Int, val size: Long, val bytes: ByteArray) // 2=tree

    class TreeResult(val sha: String, val trees: List<Object>)

    private class Node {
        val files = LinkedHashMap<String, Pair<String, String>>() // segment -> (mode, blobSha)
        val dirs = LinkedHashMap<String, Node>()
    }

    fun buildRootTree(entries: List<Entry>): TreeResult {
        val root = Node()
        for (e in entries) {
            val segs = e.segments
            if (segs.isEmpty()) continue
            var node = root
            // Every segment except the last is a directory, so a name already stored as a file at
            // that level is a conflict.
            for (i in 0 until segs.size - 1) {
                val seg = segs[i]
                if (node.files.containsKey(seg)) throw IllegalArgumentException("路径冲突：$seg 同时是文件和目录")
                node = node.dirs.getOrPut(seg) { Node() }
            }
            val leaf = segs.last()
            if (node.dirs.containsKey(leaf)) throw IllegalArgumentException("路径冲突：$leaf 同时是文件和目录")
            // A repeated path overwrites the earlier mode and sha, and the LinkedHashMap keeps
            // that path's original position.
            node.files[leaf] = e.mode to e.sha
        }
        val trees = mutableListOf<Object>()
        // The recursion returns each subtree's SHA, so a parent body is built only after all its
        // children are added to trees.
        fun emit(n: Node): String {
            val items = n.files.map { Triple(it.value.first, it.key, it.value.second) } +
                n.dirs.map { (k, v) -> Triple(MODE_DIR, k, emit(v)) }
            val body = serializeTree(items)
            trees.add(Object(2, body.size.toLong(), body))
            return treeSha(body)
        }
        val sha = emit(root)
        return TreeResult(sha, trees)
    }

    fun treeSha(bytes: ByteArray): String = objectSha("tree", bytes)

    fun commitSha(bytes: ByteArray): String = objectSha("commit", bytes)

    fun objectSha(typeWord: String, bytes: ByteArray): String {
        val md = MessageDigest.getInstance("SHA-1")
        // The header uses the body's byte count. For example, an empty tree hashes "tree 0\0".
        md.update("$typeWord ${bytes.size}\u0000".toByteArray())
        md.update(bytes)
        return md.digest().hex()
    }

    /** 按 Git 规则序列化 tree：目录名按 name + '/' 字节排序，再拼原始条目。 */
    internal fun serializeTree(items: List<Triple<String, String, String>>): ByteArray {
        val out = ByteArrayOutputStream()
        // Directories compare as if their name ended in '/'. Directory "a" keys as "a/" (0x2f), so
        // it sorts after file "a.txt" ('.' is 0x2e) but before file "a0" ('0' is 0x30).
        items.sortedWith { a, b ->
            compareBytes(sortKey(a.second, a.first == MODE_DIR), sortKey(b.second, b.first == MODE_DIR))
        }.forEach { out.write(rawEntry(it.first, it.second, it.third)) }
        return out.toByteArray()
    }

    private fun compareBytes(a: ByteArray, b: ByteArray): Int {
        val n = minOf(a.size, b.size)
        for (i in 0 until n) {
            // Bytes are compared unsigned, so UTF-8 bytes of 0x80 and above sort after ASCII.
            val d = (a[i].toInt() and 0xff) - (b[i].toInt() and 0xff)
            if (d != 0) return d
        }
        // When one key is a prefix of the other, the shorter key sorts first.
        return a.size - b.size
    }

    internal fun sortKey(name: String, isDir: Boolean): ByteArray =
        name.encodeToByteArray() + if (isDir) "/".encodeToByteArray() else ByteArray(0)

    private fun rawEntry(mode: String, name: String, shaHex: String): ByteArray {
        val header = "$mode $name\u0000".encodeToByteArray()
        return header + shaHex.hexToBytes()
    }

    fun commitBytes(treeSha: String, message: String, parents: List<String>, ident: String): ByteArray {
        val sb = StringBuilder()
        sb.append("tree ").append(treeSha).append('\n')
        // Git expects parent lines right after the tree line
        for (p in parents) sb.append("parent ").append(p).append('\n')
        sb.append("author ").append(ident).append('\n')
        sb.append("committer ").append(ident).append('\n')
        // A blank line separates the headers from the message. The message is appended unchanged,
        // with no trailing newline added.
        sb.append('\n').append(message)
        return sb.toString().encodeToByteArray()
    }

    private fun String.hexToBytes(): ByteArray {
        require(length == 40) { "sha 长度不对：$this" }
        // toInt(16) throws on any non-hex pair.
        return ByteArray(20) { i -> substring(i * 2, i * 2 + 2).toInt(16).toByte() }
    }

    private fun ByteArray.hex(): String = joinToString("") { "%02x".format(it) }
}
