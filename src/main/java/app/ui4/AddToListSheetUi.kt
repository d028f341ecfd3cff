package app.ui4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.i18n.Strings
import app.ui3.FormControls
import compiled.composed

/**
 * The pieces AddToListSheet draws its rows and flags with (written from its calls): the sheet's flags are Boolean
 * states, and a GitHub list's row is a checkbox row naming the list, marked private where it is, and its count.
 */
object AddToListSheetUi {
    /** The repository belongs to the viewer: it may join a list unstarred (the save stars it, StarListUpdater). */
    @JvmStatic
    fun isOwnedRepo(state: MutableState<Any?>): Boolean = state.value == true

    /** The repository's memberships are being read (MembershipReloadAction). */
    @JvmStatic
    fun isSaving(state: MutableState<Any?>): Boolean = state.value == true

    /** A save is running (DiscussionComponents.openStarListDialog). */
    @JvmStatic
    fun isBusy(state: MutableState<Any?>): Boolean = state.value == true

    /** A list's row: [name], private or not, [subtitle]; a tap runs [onClick] while [enabled]. */
    @JvmStatic
    fun StarListRow(
        name: String, isPrivate: Boolean, subtitle: String, selected: Boolean, enabled: Boolean, indent: Float,
        onClick: Function0<Unit>, composer: Composer, changed: Int, defaults: Int,
    ) = composed(composer, changed) {
        val detail = if (isPrivate) Strings.translate("私有") + " · " + subtitle else subtitle
        FormControls.showCheckmark(name, detail, selected, enabled, { _: Boolean -> onClick() }, composer, 0, 0)
    }
}

/** The sheet's button content. */
object ListSheetContent {
    @JvmField
    val saveButtonContent: Function3<RowScope, Composer, Int, Unit> =
        { _, composer, changed -> composed(composer, changed) { Text(Strings.translate("完成")) } }
}
