/*
 * Parses a subset of YAML text into nested Kotlin values: insertion-ordered maps, lists, strings
 * and null, with no conversion to numbers or booleans. parse replaces tabs with two spaces, drops
 * a leading "---" line and every "..." line, then hands the lines to a Parser whose cursor i is
 * shared by all its methods. block picks seq, map or plain from the shape of the next line. map,
 * seq and value recurse into one another, and each stops at the first line that belongs to an
 * enclosing level without consuming it. scalar then turns leaf text into null, a flow list or an
 * unquoted string.
 */
package com.pelbevex.data

object MiniYaml {
    class Line(val indent: Int, val text: String, val raw: String)

    fun parse(text: String): Any? {
        val lines = text.replace("\t", "  ").lines()
            .filterIndexed { i, line -> (i != 0 || line.trim() != "---") && line.trim() != "..." }
        /**
         * A minimum indent of -1 accepts a first line at any column, and empty or comment-only
         * text yields null.
         */
        return Parser(lines.toMutableList()).block(-1)
    }

    class Parser(val raw: MutableList<String>) {
        var i = 0

        /**
         * Moves i past blank and comment-only lines but leaves the returned line unconsumed, so a
         * caller that accepts it must increment i itself.
         */
        fun peek(): Line? {
            while (i < raw.size) {
                val r = raw[i]
                val stripped = stripComment(r).trimEnd()
                if (stripped.isNotBlank()) return Line(indentOf(r), stripped.trim(), r)
                i++
            }
            return null
        }

        /**
         * Counts only leading spaces, which is why parse turns tabs into spaces first.
         */
        fun indentOf(s: String) = s.length - s.trimStart(' ').length

        /**
         * Returns null when the next line is not deeper than minIndent: for "a:" followed by "b:
         * 1" at the same column, a's value is null.
         */
        fun block(minIndent: Int): Any? {
            val l = peek() ?: return null
            if (l.indent <= minIndent) return null
            return when {
                isSeqItem(l.text) -> seq(l.indent)
                keyOf(l.text) != null -> map(l.indent)
                else -> plain(minIndent)
            }
        }

        /**
         * Ends at a line of another indent, a sequence item or a line with no key, and leaves it
         * for the caller; a repeated key overwrites the earlier value but keeps its original
         * position.
         */
        fun map(indent: Int): Map<String, Any?> {
            val out = LinkedHashMap<String, Any?>()
            while (true) {
                val l = peek() ?: break
                if (l.indent != indent) break
                if (isSeqItem(l.text)) break
                val kv = keyOf(l.text) ?: break
                // The key line is consumed before its value is parsed, so value and block see only
                // the lines that follow it.
                i++
                val key = kv.first
                out[key] = value(kv.second, indent)
            }
            return out
        }

        fun seq(indent: Int): List<Any?> {
            val out = ArrayList<Any?>()
            while (true) {
                val l = peek() ?: break
                if (l.indent != indent || !isSeqItem(l.text)) break
                val after = l.text.removePrefix("-").trim()
                // A bare "-" takes its item from the lines nested deeper than the dash.
                if (after.isEmpty()) {
                    i++
                    out.add(block(indent))
                } else if (keyOf(after) != null && !after.startsWith("\"") && !after.startsWith("'")) {
                    // Blank out the "- " so the inline mapping parses as a block at its own column.
                    val col = l.raw.indexOf('-').let { l.raw.indexOf(after.first(), it + 1) }
                    // For "  - name: x" the dash is at 2 and 'n' at 4, so the line becomes "
                    // name: x" and is left unconsumed for map(4), which then also reads the
                    // following keys at column 4.
                    raw[i] = " ".repeat(col) + l.raw.substring(col)
                    out.add(map(col))
                } else {
                    // The item gets the dash's indent, so its continuation lines must sit deeper
                    // than the dash.
                    i++
                    out.add(value(after, indent))
                }
            }
            return out
        }

        /**
         * Joins every following deeper line with single spaces, whatever those lines contain.
         */
        fun plain(minIndent: Int): String {
            val parts = mutableListOf<String>()
            while (true) {
                val l = peek() ?: break
                if (l.indent <= minIndent) break
                parts.add(l.text)
                i++
            }
            return parts.joinToString(" ")
        }

        fun value(rest: String, indent: Int): Any? {
            val t = rest.trim()
            // An empty rest means the value is on the following lines, either a nested block or a
            // sequence at the key's own column.
            if (t.isEmpty()) {
                val l = peek()
                return when {
                    l == null -> null
                    l.indent == indent && isSeqItem(l.text) -> seq(indent)
                    else -> block(indent)
                }
            }
            return when {
                t.startsWith("|") || t.startsWith(">") -> blockScalar(t, indent)
                else -> {
                    val buf = StringBuilder(t)
                    var q: Char? = if (t.first() == '"' || t.first() == '\'') t.first() else null
                    while (true) {
                        // For a quoted scalar the whole buffer is scanned again each pass, so a
                        // line that opens a quote keeps pulling in lines, at any indent, until the
                        // quote closes: "x followed by y" gives x y.
                        val inQuote = q != null && !closed(buf.toString(), q)
                        val l = peek() ?: break
                        if (l.indent <= indent && !inQuote) break
                        if (!inQuote && q == null) {
                            if (isSeqItem(l.text) || keyOf(l.text) != null) break
                        }
                        // Once a quote has closed, no further line is joined.
                        if (!inQuote && q != null) break
                        buf.append(' ').append(l.text)
                        i++
                    }
                    scalar(buf.toString())
                }
            }
        }

        /**
         * Reads raw lines directly instead of using peek, so "#" text inside the block is kept.
         */
        fun blockScalar(head: String, indent: Int): String {
            val folded = head.startsWith(">")
            // Chomping: '-' strip all trailing newlines, '+' keep them all,
            // default clip keeps exactly one.
            val chomp = when {
                '-' in head -> '-'
                '+' in head -> '+'
                else -> ' '
            }
            val lines = mutableListOf<String>()
            var blockIndent = -1
            while (i < raw.size) {
                val r = raw[i]
                // Blank lines are taken even when they trail the block; chomping then removes or
                // keeps them.
                if (r.isBlank()) {
                    lines.add("")
                    i++; continue
                }
                val ind = indentOf(r)
                if (ind <= indent) break
                // The first non-blank line fixes the block's indent, so with lines "  a" and "
                // b" under indent 0 the body is "a" and "  b".
                if (blockIndent < 0) blockIndent = ind
                if (ind < blockIndent) break
                lines.add(r.substring(blockIndent))
                i++
            }
            val body = when {
                !folded -> lines.joinToString("\n")
                else -> {
                    // Folded: join lines with spaces; blank lines become newlines;
                    // "more-indented" lines (leading whitespace) keep their newlines.
                    val out = StringBuilder()
                    for (idx in lines.indices) {
                        val ln = lines[idx]
                        if (idx > 0) {
                            val prev = lines[idx - 1]
                            out.append(
                                when {
                                    // The lines a, b, "", c fold to "a b\n\nc", because the empty
                                    // line adds a newline and the line after it adds another.
                                    ln.isEmpty() || prev.isEmpty() -> "\n"
                                    ln.startsWith(" ") -> "\n"
                                    else -> " "
                                },
                            )
                        }
                        out.append(ln)
                    }
                    out.toString()
                }
            }
            // With body "x", clip and '+' both give "x\n" and '-' gives "x".
            return when (chomp) {
                '-' -> body.trimEnd('\n')
                '+' -> body + "\n"  // keep everything: the body's own newlines plus one
                else -> body.trimEnd('\n') + "\n"
            }
        }
    }

    /**
     * "-1" is not an item: a dash must stand alone or be followed by a space.
     */
    private fun isSeqItem(s: String) = s == "-" || s.startsWith("- ")

    private fun keyOf(s: String): Pair<String, String>? {
        var q: Char? = null
        for (k in s.indices) {
            val c = s[k]
            if (q != null) {
                if (c == q) q = null
                continue
            }
            if ((c == '"' || c == '\'') && k == 0) { q = c; continue }
            if (c == ':' && (k + 1 == s.length || s[k + 1] == ' ')) {
                val key = s.substring(0, k).trim().unquote()
                if (key.isEmpty() || s.startsWith("[") || s.startsWith("{")) return null
                return Pair(key, s.substring(k + 1))
            }
        }
        return null
    }

    // Whether the scalar opened by quote q already contains its closing quote.
    private fun closed(s: String, q: Char): Boolean {
        // Starts at 1 to skip the opening quote. A backslash in double quotes skips the next
        // character, and in single quotes a doubled quote is an escape, so 'it''s' closes only at
        // its last character.
        var k = 1
        while (k < s.length) {
            val c = s[k]
            if (q == '"' && c == '\\') { k += 2; continue }
            if (c == q) {
                if (q != '\'' || k + 1 >= s.length || s[k + 1] != '\'') return true
                k += 2; continue
            }
            k++
        }
        return false
    }

    /**
     * A quote opens only at the start or after a space, "[", "," or ":", and "#" starts a comment
     * only at the start or after a space, so "a#b" is kept whole.
     */
    internal fun stripComment(s: String): String {
        var q: Char? = null
        for (k in s.indices) {
            val c = s[k]
            if (q != null) {
                if (c == q) q = null
                continue
            }
            if ((c == '"' || c == '\'') && (k == 0 || s[k - 1] in " [,:")) { q = c; continue }
            if (c == '#' && (k == 0 || s[k - 1] == ' ')) return s.substring(0, k)
        }
        return s
    }

    /**
     * In double quotes only \", \\, \n and \t are decoded, and other backslash pairs stay as
     * written; in single quotes '' becomes '.
     */
    private fun String.unquote(): String {
        if (length >= 2 && startsWith("\"") && endsWith("\"")) {
            return substring(1, length - 1)
                .replace(Regex("""\\(["nt\\])""")) { m ->
                    when (m.groupValues[1]) {
                        "n" -> "\n"
                        "t" -> "\t"
                        else -> m.groupValues[1]
                    }
                }
        }
        if (length >= 2 && startsWith("'") && endsWith("'")) {
            return substring(1, length - 1).replace("''", "'")
        }
        return this
    }

    /**
     * "[a, 'b']" becomes the list a, b, each element passed through scalar again, and "{}" becomes
     * an empty map.
     */
    private fun scalar(raw: String): Any? {
        val s = raw.trim()
        if (s.isEmpty() || s == "~" || s == "null") return null
        if (s.startsWith("[") && s.endsWith("]")) {
            return splitFlow(s.substring(1, s.length - 1)).map { scalar(it) }
        }
        if (s == "{}") return emptyMap<String, Any?>()
        return s.unquote()
    }

    /**
     * Splits at commas outside quotes and drops empty pieces, so "a,,b," yields a and b.
     */
    private fun splitFlow(s: String): List<String> {
        val out = mutableListOf<String>()
        val buf = StringBuilder()
        var q: Char? = null
        for (c in s) when {
            q != null -> { buf.append(c); if (c == q) q = null }
            c == '"' || c == '\'' -> { q = c; buf.append(c) }
            c == ',' -> { out.add(buf.toString()); buf.setLength(0) }
            else -> buf.append(c)
        }
        if (buf.isNotBlank()) out.add(buf.toString())
        return out.map { it.trim() }.filter { it.isNotEmpty() }
    }
}
