package vb

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui3.IssueUiUtils

/**
 * The app's button and separator in compiled form, as app.ui4.DiscussionListItem calls them: [e] is
 * [IssueUiUtils.ActionButton] (label, modifier, primary, destructive, enabled, icon, tint, long click, click), [f]
 * the separating line [IssueUiUtils.SeparatorLine].
 */
object l1_2 {
    @JvmStatic
    fun e(
        label: String, modifier: Modifier?, primary: Boolean, destructive: Boolean, enabled: Boolean, icon: Int?,
        tint: Color?, onLongClick: Function0<*>?, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int,
    ) = IssueUiUtils.ActionButton(label, modifier, primary, destructive, enabled, icon, tint, onLongClick, onClick, composer, changed, defaults)

    @JvmStatic
    fun f(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) =
        IssueUiUtils.SeparatorLine(changed, defaults, composer, modifier)
}
