/*
 * Tears down a WebView, clearing the holder's slot first so the array no longer refers to a view
 * about to be destroyed. Kind 0 only stops and destroys; any other kind also removes the Bridge
 * JavaScript interface before that.
 */
package app.ui3

import android.webkit.WebView

class WebViewDisposer(private val holder: Array<WebView?>, private val kind: Int) : (WebView) -> Unit {

    override fun invoke(view: WebView) {
        when (kind) {
            0 -> {
                holder[0] = null
                view.stopLoading()
                view.destroy()
            }
            else -> {
                holder[0] = null
                view.removeJavascriptInterface("Bridge")
                view.stopLoading()
                view.destroy()
            }
        }
    }
}
