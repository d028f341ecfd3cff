/*
 * Recovers after a WebView's renderer process dies. It releases the view, clears slot 0 only if it
 * still holds this same view, logs whether the process crashed, and then runs whatever retry
 * action the state currently holds.
 */
package app.ui3

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import app.i18n.Strings
import com.pelbevex.data.AppLog

class RenderGoneWebViewClient(
    private val webViews: Array<SafeWebView?>,
    private val retryAction: MutableState<() -> Unit>
) : WebViewClient() {
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        (view as? SafeWebView)?.releaseView()
        if (webViews[0] === view) {
            webViews[0] = null
        }
        AppLog.warn(
            "image",
            Strings.get("图片渲染进程退出：didCrash=") + detail.didCrash()
        )
        retryAction.value.invoke()
        // Returning true tells WebView the app has handled the loss, so the app process is not
        // killed.
        return true
    }
}
