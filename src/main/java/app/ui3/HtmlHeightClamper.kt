/*
 * Runnable that applies a measured WebView content height to Compose int state, limited by clamp
 * against 24 and the current maximum.
 */
package app.ui3

import android.webkit.WebView
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.dispatch.clamp
import app.i18n.Strings
import com.pelbevex.data.AppLog

class HtmlHeightClamper(private val views: Array<WebView?>, private val view: WebView, private val height: Int, private val bridge: JsBridge, private val maxHeight: MutableState<Int>, private val clampedHeight: MutableIntState) : Runnable {
        override fun run() {
            // Skips stale runs: nothing changes once views[0] holds a different WebView from the
            // one that was measured.
            if (views[0] !== view) return
            // Warns only while bridge.busy is false; since busy is set here and not reset, later
            // oversized heights are clamped without logging.
            if (height > maxHeight.value && !bridge.busy) {
                bridge.busy = true
                AppLog.warn(
                    "webview",
                    Strings.localize("HTML 高度异常：") + height + Strings.localize("px，已限制")
                )
            }
            clampedHeight.intValue = clamp(height, 24, maxHeight.value)
        }
    }
