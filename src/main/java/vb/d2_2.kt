package vb

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui3.FormControls

/**
 * The app's selectors in compiled form, as app.ui4.DiscussionListItem calls them: [b] the dropdown (the category
 * choice) is [FormControls.dropdown], [a] the segmented row (全部 / 未解答 / 已解答) is [FormControls.segmented].
 */
object d2_2 {
    @JvmStatic
    fun b(
        selected: String, options: List<*>, onSelect: Function1<Int, Any?>, modifier: Modifier?, pick: Boolean,
        enabled: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = FormControls.dropdown(selected, options, onSelect, modifier, pick, enabled, composer, changed, defaults)

    @JvmStatic
    fun a(
        items: List<*>, selectedIndex: Int, modifier: Modifier?, enabled: Boolean, onSelect: Function1<Int, Any?>,
        composer: Composer, changed: Int, defaults: Int,
    ) = FormControls.segmented(items, selectedIndex, modifier, enabled, onSelect, composer, changed, defaults)
}
