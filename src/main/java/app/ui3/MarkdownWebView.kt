package app.ui3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.i18n.Strings
import app.nav.LinkRouter
import app.nav.NavigationController

/** A diagram block (mermaid and the like) of a rendered page that asked to be shown large. */
typealias GitHubDiagram = DiagramRequest

/**
 * The "Bridge" that WebViewFactory gives a rendered page's script. Its calls arrive off the UI thread, so each
 * posts its work to the view: the page's height (clamped by HtmlHeightClamper into [copyState]), a picture tapped
 * ([zoomState]), a diagram tapped ([diagramState]) and a code block's text to copy.
 */
class JsBridge(
    private val safeWebView: WebView,
    private val webViews: Array<WebView?>,
    private val diagramState: MutableState<GitHubDiagram?>,
    private val copyState: MutableIntState,
    private val zoomState: MutableState<ZoomImage?>,
    private val context: Context,
    private val zoomLevel: MutableState<Float>,
    private val diagramCallback: MutableState<((Int) -> Unit)?>,
    private val maxHeight: MutableState<Int> = mutableStateOf(MAX_HEIGHT),
) {
    /** Set once the oversize warning was logged for this page. */
    var busy = false

    @JavascriptInterface
    fun height(px: Int) {
        safeWebView.post(HtmlHeightClamper(webViews, safeWebView, px, this, maxHeight, copyState))
    }

    @JavascriptInterface
    fun image(src: String, alt: String?) {
        safeWebView.post { zoomState.value = ZoomImage(src, alt) }
    }

    @JavascriptInterface
    fun diagram(kind: String, src: String) {
        safeWebView.post { diagramState.value = GitHubDiagram(kind, src) }
    }

    @JavascriptInterface
    fun copy(text: String) {
        safeWebView.post {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("code", text))
            IssueUiUtils.showToast(context, Strings.localize("\u5df2\u590d\u5236"))
        }
    }

    companion object {
        /** The tallest page height (CSS pixels) a rendered page may claim. */
        const val MAX_HEIGHT = 60000
    }
}

/** A rendered page's link taps: a link the app shows itself opens in-app, any other in the browser. */
class ProxyWebViewClient(private val context: Context, private val navigationController: NavigationController) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        val route = LinkRouter.resolve(url)
        if (route != null) navigationController.navigate(route) else IssueUiUtils.openInBrowser(context, url)
        return true
    }
}
