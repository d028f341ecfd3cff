// Stand-in for the invented name app.ui.PageSource: the scroll state and animation spec of material3's
// ScrollableTabRow scroll (ScrollableTabData), with ScrollState's private value holder (a); plain stand-ins serving
// only the library case loadPageSource of app/ui/SessionLoader.kt, which the app never runs: nothing builds one.
package app.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class PageSource(@JvmField val scrollState: ScrollState, @JvmField val animationSpec: AnimationSpec<Float>)

/** ScrollState's private value holder (value$delegate), read here as a holder of the current value. */
internal val ScrollState.a: MutableIntState get() = mutableIntStateOf(value)
