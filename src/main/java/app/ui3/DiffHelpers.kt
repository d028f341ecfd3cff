package app.ui3

/** The diff helpers of the file and review screens. */
object DiffHelpers {
    /**
     * The lines of a unified diff (a patch or one comment's hunk): "@@" headers become kind '@'
     * without numbers, and each '+', '-' or ' ' line carries its text without the marker and the
     * line numbers the headers count from. "\ No newline at end of file" notes are skipped.
     */
    @JvmStatic
    fun parsePatch(patch: String): List<DiffLine> {
        val lines = ArrayList<DiffLine>()
        var oldNo = 0
        var newNo = 0
        // A patch ending in a newline has no line after it.
        for (raw in patch.split('\n').let { if (it.last().isEmpty()) it.dropLast(1) else it }) {
            when {
                raw.startsWith("@@") -> {
                    val match = Regex("""^@@ -(\d+)(?:,\d+)? \+(\d+)(?:,\d+)? @@""").find(raw)
                    if (match != null) {
                        oldNo = match.groupValues[1].toInt()
                        newNo = match.groupValues[2].toInt()
                    }
                    lines.add(DiffLine(raw, '@', null, null))
                }
                raw.startsWith("\\") -> Unit
                raw.startsWith("+") -> lines.add(DiffLine(raw.substring(1), '+', null, newNo++))
                raw.startsWith("-") -> lines.add(DiffLine(raw.substring(1), '-', oldNo++, null))
                else -> lines.add(DiffLine(raw.removePrefix(" "), ' ', oldNo++, newNo++))
            }
        }
        return lines
    }
}
