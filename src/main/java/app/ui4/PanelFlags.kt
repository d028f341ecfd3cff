package app.ui4

import androidx.compose.runtime.MutableState

/** A screen's panel flags, kept as Boolean states (RepoActionRunner kind 13 refreshes a panel's source only while it shows). */
object PanelFlags {
    @JvmStatic
    fun isShown(state: MutableState<Any?>): Boolean = state.value == true
}
