/*
 * Builds a new WebView for a Compose host on each call. It stores the view in slot 0 of the shared
 * array and configures it as a transparent view without scrollbars, with JavaScript on and file
 * and content access off. It then attaches a JsBridge under the name "Bridge", which shares that
 * array and the Compose states, plus a ProxyWebViewClient that holds the navigation controller.
 */
package app.ui3

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.nav.NavigationController
import g2.*

class WebViewFactory(
    private val views: Array<WebView?>,
    private val textZoom: Int,
    private val navigationController: NavigationController,
    private val diagramState: MutableState<GitHubDiagram?>,
    private val copyState: g2.c1_2,
    private val zoomState: MutableState<ZoomImage?>,
    private val zoomLevel: MutableState<Float>,
    private val diagramCallback: MutableState<((Int) -> Unit)?>
) : (Context) -> WebView {
    override fun invoke(ctx: Context): WebView {
        val webView = WebView(ctx)
        val webViews = views
        // Overwrites any earlier view in slot 0. The earlier view is not released here.
        webViews[0] = webView

        // Fully transparent ARGB, so the Compose background shows through.
        webView.setBackgroundColor(0x00000000)
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.overScrollMode = WebView.OVER_SCROLL_NEVER
        webView.setOnScrollChangeListener(ScrollResetListener(webView))
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = false
        webView.settings.allowContentAccess = false
        webView.settings.textZoom = textZoom
        // Page scripts reach this object as window.Bridge, and only its @JavascriptInterface
        // methods are exposed to them.
        webView.addJavascriptInterface(
            JsBridge(
                safeWebView = webView,
                webViews = webViews,
                diagramState = diagramState,
                copyState = copyState,
                zoomState = zoomState,
                context = ctx,
                zoomLevel = zoomLevel,
                diagramCallback = diagramCallback
            ),
            "Bridge"
        )
        webView.webViewClient = ProxyWebViewClient(ctx, navigationController)
        return webView
    }
}
