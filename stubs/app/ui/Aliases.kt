// Stand-in for invented names in package app.ui used from Kotlin: material3's tooltip state (TooltipStateImpl, whose
// public face is androidx.compose.material3.TooltipState) under the name RepoLoader, with its dismiss() as finish();
// glance SessionWorker's application context read as appContext (the worker class is internal to glance);
// foundation-layout's RowScope under the name PageScope; an AssistChip's ChipColors and ChipElevation under the names
// ClickableItemColors and ClickableItemStyle.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

/** androidx.compose.material3.TooltipState (the library's TooltipStateImpl). */
typealias RepoLoader = androidx.compose.material3.TooltipState

/** TooltipState.dismiss() */
fun androidx.compose.material3.TooltipState.finish() = dismiss()

/** ListenableWorker.getApplicationContext() of glance's SessionWorker, read as appContext. */
internal val androidx.glance.session.SessionWorker.appContext: android.content.Context get() = applicationContext

/** androidx.compose.foundation.layout.RowScope (the top bar's actions slot), under the name PageScope. */
typealias PageScope = androidx.compose.foundation.layout.RowScope

/** androidx.compose.material3.ChipColors (an AssistChip's colours), under the name ClickableItemColors. */
typealias ClickableItemColors = androidx.compose.material3.ChipColors

/** androidx.compose.material3.ChipElevation (an AssistChip's elevation), under the name ClickableItemStyle. */
typealias ClickableItemStyle = androidx.compose.material3.ChipElevation

/** material3's SheetState (a modal bottom sheet's state), under the name DismissController. */
typealias DismissController = androidx.compose.material3.SheetState

/** material3's SheetValue (Hidden, Expanded, PartiallyExpanded), under the name SheetPosition. */
typealias SheetPosition = androidx.compose.material3.SheetValue

/** androidx.compose.ui.Modifier (read as its companion, the empty modifier), under the name ClickableArea. */
typealias ClickableArea = androidx.compose.ui.Modifier

/**
 * material3 Text (the String overload) in compiled form under the name showCount (app/ui4/RepoContentLambda.kt: the
 * organisation count), handing on to the real one through c2.ua_2.b, whose argument order and default mask it shares.
 */
fun showCount(
    text: String?, modifier: androidx.compose.ui.Modifier?, color: Any?, fontSize: Any?,
    fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?,
    letterSpacing: Any?, textDecoration: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int,
    minLines: Int, style: androidx.compose.ui.text.TextStyle?, composer: androidx.compose.runtime.Composer, changed: Int,
    changed1: Int, default: Int,
) = c2.ua_2.b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, lineHeight,
    overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

/** material3's SwipeToDismissBoxValue (Settled, StartToEnd, EndToStart), under the name DismissValue (library case 21 of
 * app/ui/screens/SuspendTask.kt). */
typealias DismissValue = androidx.compose.material3.SwipeToDismissBoxValue

/** androidx.compose.runtime.MutableLongState under the invented name ChangeStore (the store of the current time that
 * case 19 of app/ui/screens/SuspendTask.kt writes every second). */
typealias ChangeStore = androidx.compose.runtime.MutableLongState

/** MutableLongState.longValue = value, as case 19 of app/ui/screens/SuspendTask.kt calls it (set). */
fun androidx.compose.runtime.MutableLongState.set(value: Long) {
    longValue = value
}

/*
 * What kinds 13 to 16 of app/screen/TaskRunner.kt (an R8-merged lambda class; no code of the tree builds those kinds)
 * name here: ScreenAction and RowAction, the actions those kinds run (plain () -> Any? lambdas), and PanelState, whose
 * toggle kind 13 clears (a flag set from any thread).
 */
typealias ScreenAction = () -> Any?
typealias RowAction = () -> Any?
typealias PanelState = java.util.concurrent.atomic.AtomicBoolean

/** The flag kind 13 clears: the PanelState itself. */
val java.util.concurrent.atomic.AtomicBoolean.toggle: java.util.concurrent.atomic.AtomicBoolean get() = this
