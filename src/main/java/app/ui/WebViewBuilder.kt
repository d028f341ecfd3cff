package app.ui

import android.content.Context
import android.webkit.WebView
import app.nav.NavigationController
import app.ui3.MarkdownRenderer
import app.ui3.ProxyWebViewClient

/**
 * The diagram page's web view (app.ui3.GistScreenLambda variant 0), built for a Compose AndroidView and published in
 * views[0], where the page's zoom buttons (ZoomControlAction) reach it: the diagram's [source] as its text, in the [dark] or
 * light theme's colour, on a page whose script has zoomIn, resetView and zoomOut ([kind] names the block's language). Links open through ProxyWebViewClient.
 */
class WebViewBuilder(
    private val navigationController: NavigationController,
    private val kind: String,
    private val source: String,
    private val dark: Boolean,
    private val views: Array<WebView?>,
) : (Context) -> WebView {
    override fun invoke(ctx: Context): WebView {
        val webView = WebView(ctx)
        views[0] = webView
        // Transparent until the page paints, as the rendered Markdown's views are.
        webView.setBackgroundColor(0x00000000)
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = false
        webView.settings.allowContentAccess = false
        webView.webViewClient = ProxyWebViewClient(ctx, navigationController)
        webView.loadDataWithBaseURL(null, page(), "text/html", "utf-8", null)
        return webView
    }

    private fun page(): String {
        val text = if (dark) "#e6edf3" else "#1f2328"
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\"><style>" +
            "html,body{margin:0;height:100%;background:transparent;color:$text}" +
            "#v{width:100%;height:100%;overflow:auto}#d{transform-origin:0 0;padding:12px}" +
            "pre{margin:0;white-space:pre-wrap;font-family:monospace}</style></head><body>" +
            "<div id=\"v\"><div id=\"d\"><pre class=\"" + MarkdownRenderer.escapeHtml(kind) + "\">" +
            MarkdownRenderer.escapeHtml(source) + "</pre></div></div>" +
            "<script>var s=1;function z(){document.getElementById('d').style.transform='scale('+s+')'}" +
            "function zoomIn(){s=Math.min(s*1.25,8);z()}function zoomOut(){s=Math.max(s/1.25,0.2);z()}" +
            "function resetView(){s=1;z();var v=document.getElementById('v');v.scrollLeft=0;v.scrollTop=0}" +
            "</script></body></html>"
    }
}
