package common

import androidx.compose.foundation.ScrollState
import app.ui3.ContentTriple
import app.ui3.DiffLine

/*
 * The rows of a pull request file's diff as its list shows them (app.ui4.DiffFilesContent): split
 * mode's pairs of lines, the horizontal scroll each file's split rows share, and the rows' keys and
 * content types.
 */

/**
 * The diff's rows side by side: a run of removed lines is paired in order with the run of added lines
 * that follows it (the left, [ContentTriple.first], old; the right, [ContentTriple.second], new), and
 * a longer run keeps its rest with an empty other side. A context line or a hunk header stands on both
 * sides; [ContentTriple.third] holds the header.
 */
fun splitRows(lines: List<DiffLine>): ArrayList<ContentTriple> {
    val rows = ArrayList<ContentTriple>()
    var i = 0
    while (i < lines.size) {
        val line = lines[i]
        when (line.kind) {
            '-', '+' -> {
                val removed = ArrayList<DiffLine>()
                val added = ArrayList<DiffLine>()
                while (i < lines.size && lines[i].kind == '-') removed.add(lines[i++])
                while (i < lines.size && lines[i].kind == '+') added.add(lines[i++])
                for (k in 0 until maxOf(removed.size, added.size)) {
                    rows.add(ContentTriple(removed.getOrNull(k), added.getOrNull(k), null))
                }
            }
            '@' -> { rows.add(ContentTriple(line, line, line)); i++ }
            else -> { rows.add(ContentTriple(line, line, null)); i++ }
        }
    }
    return rows
}

/** The horizontal scroll of each file's split rows, by key, so that the two sides of all its rows move together. */
object SplitScrollStates {
    private val states = HashMap<String, ScrollState>()

    fun get(key: String): ScrollState = synchronized(states) { states.getOrPut(key) { ScrollState(0) } }
}

/**
 * A diff row's list key within the file [filename]: its line numbers, or its index for a hunk header,
 * which has none. Kind 25 keys split mode's pairs, any other kind unified mode's lines.
 */
class RowKeyFunction(private val filename: String, private val kind: Int) : (Int, Any?) -> Any {
    override fun invoke(index: Int, row: Any?): Any {
        val (old, new) = if (kind == 25) {
            val pair = row as ContentTriple
            pair.first?.oldNo to pair.second?.newNo
        } else {
            val line = row as DiffLine
            line.oldNo to line.newNo
        }
        return if (old == null && new == null) "$kind:$filename:@$index" else "$kind:$filename:$old:$new"
    }
}

/** Split mode's content type: every pair is one kind of row ([kind] tells the merged lambdas apart). */
class ListIndexFunction(private val kind: Int, private val rows: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = "split"
}

/** Unified mode's content type of the line at an index of [rows]: a hunk header or a line. */
class ListItemFunction(private val rows: List<DiffLine>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = if (rows[index].kind == '@') "hunk" else "line"
}
