package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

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

    /**
     * app.ui4.RepoListContent's row in compiled form: one diff line of the file at [path] ([DiffLineRow]); a tap on
     * a line (not a hunk header) calls [onClick].
     */
    @JvmStatic
    fun DiffLineRow(
        line: DiffLine, colors: app.theme.ThemeColors, path: String, onClick: Function0<*>,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = compiled.composed(composer, changed) {
        androidx.compose.foundation.layout.Box(
            androidx.compose.ui.Modifier.clickable(enabled = line.kind != '@') { onClick() },
        ) { DiffLineRow(line, colors, path) }
    }

    /**
     * app.ui4.ContributorSectionContent's row in compiled form: one pair of split mode's diff rows of the file at
     * [path], the old line left and the new one right ([ContentTriple.third], a hunk header, across both). Every
     * side of the file's rows scrolls sideways with the one [scroll]; a tap on a side's line hands it to [onLine].
     */
    @JvmStatic
    fun diffSection(
        triple: ContentTriple, colors: app.theme.ThemeColors, path: String, scroll: androidx.compose.foundation.ScrollState,
        onLine: Function1<Any?, *>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = compiled.composed(composer, changed) {
        val header = triple.third
        if (header != null) {
            DiffLineRow(header, colors, path)
        } else {
            androidx.compose.foundation.layout.Row(androidx.compose.ui.Modifier.fillMaxWidth()) {
                for (line in listOf(triple.first, triple.second)) {
                    val background = when (line?.kind) {
                        null -> colors.surfaceVariant
                        '+' -> colors.addedBackground
                        '-' -> colors.removedBackground
                        else -> androidx.compose.ui.graphics.Color.Transparent
                    }
                    val side = androidx.compose.ui.Modifier.weight(1f).background(background)
                    androidx.compose.foundation.layout.Box(if (line == null) side else side.clickable { onLine(line) }) {
                        androidx.compose.material3.Text(
                            line?.text ?: "",
                            androidx.compose.ui.Modifier.horizontalScroll(scroll).padding(horizontal = 4.dp, vertical = 1.dp),
                            colors.textPrimary,
                            style = app.theme.AppTheme.codeStyle,
                            softWrap = false,
                        )
                    }
                }
            }
        }
    }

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
