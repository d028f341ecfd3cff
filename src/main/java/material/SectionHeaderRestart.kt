/*
 * Captures one SectionHeader call's icon, label, both colour values (held as Long), centring flag
 * and changed flags, and replays that call unchanged.
 */
package material

import androidx.compose.runtime.Composer
import runtime.ComposeSlots.updateChangedFlags
import app.ui4.SectionHeader

/** Restart block of [SectionHeader]: calls it again with the captured arguments. */
class SectionHeaderRestart(
    private val icon: Int,
    private val label: String,
    private val background: Long,
    private val tint: Long,
    private val centered: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Uses the same flag step as ListRestart: bit 0 is set, then the flags go through
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) =
        SectionHeader(icon, label, background, tint, centered, composer, updateChangedFlags(changed or 1))
}
