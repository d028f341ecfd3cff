/*
 * Renders filter choices in one of two modes set by the constructor used. The options constructor
 * sets variant 0 and draws one c2.a8_2.a button per label. The hideForks constructor sets variant
 * 1 and draws a visibility row and a Fork row through FilterChoiceRow. payload and flag change
 * meaning with the mode, and the casts in invoke rely on variant matching the constructor that
 * filled them.
 */
package app.ui3

import app.i18n.Strings
import g2.*

// Variant 0 renders one segmented button per option; variant 1 renders the visibility and fork filters.
class FilterOptions : (Any?, Any?, Any?) -> Any {
    @JvmField
    val variant: Int
    @JvmField
    val selected: Int
    @JvmField
    val onSelect: (Int) -> Unit
    @JvmField
    val flag: Boolean
    @JvmField
    val payload: Any?

    constructor(selected: Int, onSelect: (Int) -> Unit, hideForks: Boolean, onHideForksChange: (Boolean) -> Unit) {
        variant = 1
        this.selected = selected
        this.onSelect = onSelect
        flag = hideForks
        payload = onHideForksChange
    }

    constructor(options: List<String>, selected: Int, onSelect: (Int) -> Unit, enabled: Boolean) {
        variant = 0
        payload = options
        this.selected = selected
        this.onSelect = onSelect
        flag = enabled
    }

    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        val empty = g2.m_2.a
        when (variant) {
            0 -> {
                val options = payload as List<String>
                val scope = first as c2.p8_2
                val composer = second as g2.i0_2
                val changed = third as Int
                // Adds 4 or 2, chosen by composer.f(scope), only when bits 1 and 2 of changed are
                // clear: changed = 0 becomes 4 or 2, while changed = 6 stays 6. The next line
                // passes false only when dirty and 0x13 equals 18.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
                if (composer.R(dirty and 1, (dirty and 0x13) != 18)) {
                    options.forEachIndexed { index, label ->
                        val isSelected = index == selected
                        val shape = c2.w7_2.c(index, options.size, composer)
                        val callback = onSelect
                        val invalid = composer.f(callback) or composer.d(index)
                        var onClick = composer.O()
                        // Reuses the stored value unless composer.f or composer.d reports true or
                        // the value is empty. Otherwise a new lambda capturing this index replaces
                        // it, so each button reports its own position.
                        if (invalid || onClick === empty) {
                            onClick = { callback(index) }
                            composer.m0(onClick)
                        }
                        val content = r2.i.d(1561930502, SegmentLabel(label, 6), composer)
                        c2.a8_2.a(scope, isSelected, onClick as () -> Unit, shape, null, flag, null, null, null, null, content, composer,
                            dirty and 0xe, 1000)
                    }
                } else {
                    composer.U()
                }
            }
            else -> {
                val onHideForksChange = payload as (Boolean) -> Unit
                val composer = second as g2.i0_2
                val changed = third as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    FilterChoiceRow(Strings.localize("\u53ef\u89c1\u6027"),
                        listOf(Strings.localize("\u5168\u90e8"), Strings.localize("\u516c\u5f00"),
                            Strings.localize("\u79c1\u6709")), selected, onSelect, composer, 0)
                    val forkOptions = listOf(Strings.localize("\u5305\u542b Fork"), Strings.localize("\u9690\u85cf Fork"))
                    val invalid = composer.f(onHideForksChange)
                    var onForkSelect = composer.O()
                    if (invalid || onForkSelect === empty) {
                        // Maps index 1 to true and 0 to false, the inverse of the flag-to-index
                        // choice passed below, so the highlighted choice matches hideForks.
                        onForkSelect = { index: Int -> onHideForksChange(index == 1) }
                        composer.m0(onForkSelect)
                    }
                    FilterChoiceRow("Fork", forkOptions, if (flag) 1 else 0, onForkSelect as (Int) -> Unit, composer, 6)
                } else {
                    composer.U()
                }
            }
        }
        return Unit
    }
}
