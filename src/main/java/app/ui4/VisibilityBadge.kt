/*
 * Draws a visibility-related composable in one of two forms, chosen by which public constructor
 * built it. Kind 0 hands label and isPrivate to TitleRow, and kind 1 draws a lock badge for
 * private items followed by a badge showing label. Both forms skip to the end of their group when
 * the Compose flags do not call for a run.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui4

import androidx.compose.runtime.Composer
import app.i18n.Strings
import com.pelbevex.R

internal class VisibilityBadge private constructor(
    private val isPrivate: Boolean,
    private val label: String,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    /**
     * The two public constructors differ only in parameter order: (label, isPrivate) selects kind
     * 0 and (isPrivate, label) selects kind 1.
     */
    constructor(
        label: String,
        isPrivate: Boolean,
    ) : this(isPrivate, label, 0)

    constructor(
        isPrivate: Boolean,
        label: String,
    ) : this(isPrivate, label, 1)

    override fun invoke(
        scope: Any?,
        composer: Composer,
        flags: Int,
    ) {
        if (kind == 0) {
            // The body runs unless the masked bits equal 16; with flags 16 it skips to the end of
            // its group.
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                TitleRow(
                    label,
                    isPrivate,
                    composer,
                    0,
                )
            } else {
                composer.skipToGroupEnd()
            }
        } else {
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                // A private item gets an extra lock badge whose text is looked up through
                // Strings.get; a public one opens an empty group under a different key, so both
                // paths are closed by the one endReplaceGroup below.
                if (isPrivate) {
                    composer.startReplaceGroup(2083070600)
                    BadgeIcon(
                        label = Strings.get(
                            "\u79c1\u6709",
                        ),
                        iconRes = R.drawable.oc_lock,
                        composer,
                        0,
                        0,
                    )
                } else {
                    composer.startReplaceGroup(150715680)
                }
                composer.endReplaceGroup()
                // This badge is drawn in kind 1 whatever isPrivate is, and it has no icon.
                BadgeIcon(
                    label = label,
                    iconRes = null,
                    composer,
                    0,
                    2,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
