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

    /*
     * Restart entries named by app.ui3.DeferredCallLambda and app.ui3.MoveAction kind 0: what a composable's restart
     * scope calls to compose it again with the same arguments. No code of the app builds these lambdas, so these
     * restarts never run and the bodies they would draw again are not known; each composes nothing.
     */

    /** app.ui3.DeferredCallLambda: a diff line, whether it is selected, the palette, a label, a width and the tap callback. */
    @JvmStatic
    fun renderDiffLine(
        line: DiffLine?, selected: Boolean, colors: app.theme.ThemeColors?, label: String?, width: Float,
        onClick: Function1<*, *>?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = compiled.composed(composer, changed) {}

    /** app.ui3.MoveAction kind 0: a section of the diff with only a modifier. */
    @JvmStatic
    fun DiffSection(changed: Int, defaults: Int, composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier?) =
        compiled.composed(composer, changed) {}

    /**
     * app.ui3.DownloadsListLambda kind 0: the lazy-list item of one [ContentTriple] of diff lines, with the palette, a
     * text, a shared horizontal scroll state and a modifier ([defaults] bit 16: none given). No code of the app builds
     * a ContentTriple or that kind of DownloadsListLambda, so this never runs and the item it would draw is not known;
     * it composes nothing.
     */
    @JvmStatic
    fun renderTriple(
        triple: ContentTriple, colors: app.theme.ThemeColors?, text: String?, scroll: androidx.compose.foundation.ScrollState?,
        modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = compiled.composed(composer, changed) {}

    /**
     * app.ui.StarListLambda kind 1: the restart of a star-list section of [items], a flag, a modifier, a state holder
     * and a callback ([defaults] its default mask). No code of the app builds that kind of StarListLambda, so this
     * restart never runs and the section it would draw again is not known; it composes nothing.
     */
    @JvmStatic
    fun starListSection(
        items: List<*>?, flag: Boolean, modifier: androidx.compose.ui.Modifier?, holder: StateHolder?, callback: Function1<*, *>?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = compiled.composed(composer, changed) {}
}
