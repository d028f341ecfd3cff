package vb

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui3.AvatarImage
import compiled.composed

/**
 * The app's search field in compiled form, as app.ui4.SearchBar and app.ui4.DiscussionListItem call it: the field is
 * [AvatarImage.showSearchField]. [trailing] comes as a compiled slot (a remembered composable lambda) and is drawn
 * at the end of the field; a missing [placeholder] leaves the field's hint empty. The defaults mask only marks the
 * null arguments, which are the field's own defaults.
 */
object n1_2 {
    @JvmStatic
    fun k(
        value: String, onValueChange: (String) -> Unit, placeholder: String?, modifier: Modifier?, label: String?,
        onSearch: (() -> Unit)?, trailing: Function2<*, *, *>?, composer: Composer, changed: Int, defaults: Int,
    ) = composed(composer, changed) {
        AvatarImage.showSearchField(
            value, onValueChange, placeholder ?: "", modifier, label, onSearch,
            trailing?.let { slot ->
                {
                    @Suppress("UNCHECKED_CAST")
                    (slot as Function2<Any?, Any?, Any?>)(currentComposer, 0)
                }
            },
        )
    }
}
