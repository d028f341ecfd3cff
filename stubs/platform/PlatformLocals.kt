// Stand-in for the invented names platform.PlatformLocals and platform.WindowInfoImpl: androidx.compose.ui.platform's
// LocalCursorBlinkEnabled and LocalWindowInfo, and WindowInfo's window focus read as a state, each handing on to the
// real one (read by the text field cursor's library case in app/ui/screens2/ScreenSections.kt).
package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.platform.LocalCursorBlinkEnabled
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.WindowInfo

object PlatformLocals {
    /** LocalCursorBlinkEnabled. */
    @JvmField val magnifierEnabled: ProvidableCompositionLocal<Boolean> = LocalCursorBlinkEnabled

    /** LocalWindowInfo. */
    @JvmField val windowInfo: ProvidableCompositionLocal<WindowInfo> = LocalWindowInfo
}

/** WindowInfo (what LocalWindowInfo provides; WindowInfoImpl is its platform implementation). */
typealias WindowInfoImpl = WindowInfo

/** WindowInfo.isWindowFocused as a state (the implementation keeps it in one). */
val WindowInfo.focused: State<Boolean>
    get() = derivedStateOf { isWindowFocused }
