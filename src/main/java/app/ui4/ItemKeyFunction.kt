package app.ui4

import common.RowKeyFunction

/** The list key of the diff row at an index of [rows], made by [rowKey] (DiffFilesContent; [kind] tells the merged lambdas apart). */
class ItemKeyFunction(private val rowKey: RowKeyFunction, private val rows: List<*>, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = rowKey(index, rows[index])
}
