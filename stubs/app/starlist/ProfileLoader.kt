// Stand-in for the invented name app.starlist.ProfileLoader: foundation's LinkStateInteractionSourceObserver (the
// focused / hovered / pressed state of a text link, a class the library keeps internal). Plain stand-in with only what
// app/ui2/ActionLambda.kt's case 17 (TextLinkScope's link style, a library case the app never runs) reads: the
// interaction state, bit 1 focused, 2 hovered, 4 pressed.
package app.starlist

import androidx.compose.runtime.MutableIntState

interface ProfileLoader {
    /** interactionState */
    val mode: MutableIntState

    /** The interaction source it observes (library case 13 of app/ui/screens/SuspendTask.kt collects it). */
    val source: app.ui.screens.InteractionFlow.Source
}
