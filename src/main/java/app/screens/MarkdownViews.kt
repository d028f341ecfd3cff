package app.screens

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.components.MarkdownTheme
import app.nav.LocalNavController
import app.ui3.GitHubDiagram
import app.ui3.ImageSource
import app.ui3.ReadmeHeading
import app.ui3.WebViewDisposer
import app.ui3.WebViewFactory
import app.ui3.ZoomImage
import compiled.composed

/** Rendered Markdown (GitHub's HTML of a README) in a web view. */
object MarkdownViews {

    private val headingPattern = Regex("<h([1-6])([^>]*)>(.*?)</h\\1>", RegexOption.DOT_MATCHES_ALL)
    private val idPattern = Regex("\\bid=\"([^\"]*)\"")
    private val tagPattern = Regex("<[^>]+>")

    /** The headings of [html], in order: level, text and anchor (its id, else a slug of the text). */
    fun headingsOf(html: String): List<ReadmeHeading> = headingPattern.findAll(html).mapNotNull { m ->
        val text = tagPattern.replace(m.groupValues[3], "").replace("&lt;", "<").replace("&gt;", ">")
            .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&").trim()
        val anchor = idPattern.find(m.groupValues[2])?.groupValues?.get(1) ?: text.lowercase().replace(Regex("[^\\p{L}\\p{N}]+"), "-").trim('-')
        if (text.isEmpty()) null else ReadmeHeading(m.groupValues[1].toInt(), text, anchor)
    }.toList()

    /**
     * [html] drawn with [theme] in a web view built by WebViewFactory, whose links resolve against [baseUrl] and
     * open through ProxyWebViewClient; the view takes the page's height as its script reports it (JsBridge,
     * HtmlHeightClamper), a tapped picture opens in the image viewer (ImageSource), and [onHeadings] gets the page's
     * headings (ReadmeHeading).
     */
    @Composable
    @JvmName("markdownComposable")
    fun markdown(html: String, baseUrl: String, onHeadings: (Any?) -> Unit, theme: MarkdownTheme) {
        val nav = LocalNavController.current
        val views = remember { arrayOfNulls<WebView>(1) }
        val diagram = remember { mutableStateOf<GitHubDiagram?>(null) }
        val height = remember { mutableIntStateOf(0) }
        val zoom = remember { mutableStateOf<ZoomImage?>(null) }
        val zoomLevel = remember { mutableStateOf(1f) }
        val diagramCallback = remember { mutableStateOf<((Int) -> Unit)?>(null) }
        LaunchedEffect(html) { onHeadings(headingsOf(html)) }
        LaunchedEffect(zoom.value) {
            val tapped = zoom.value ?: return@LaunchedEffect
            ImageSource.show(tapped.src, tapped.alt)
            zoom.value = null
        }
        val factory = remember(theme.textZoom) { WebViewFactory(views, theme.textZoom, nav, diagram, height, zoom, zoomLevel, diagramCallback) }
        val page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><style>" + theme.css() +
            "</style></head><body>" + html + "<script>" + SCRIPT + "</script></body></html>"
        AndroidView(
            factory = factory,
            modifier = if (height.intValue > 0) Modifier.fillMaxWidth().height(height.intValue.dp) else Modifier.fillMaxWidth().heightIn(min = 120.dp),
            onRelease = WebViewDisposer(views, 1),
            update = { view ->
                if (view.tag != page) {
                    view.tag = page
                    view.loadDataWithBaseURL(baseUrl, page, "text/html", "utf-8", null)
                }
            },
        )
    }

    @JvmStatic
    fun markdown(html: String, baseUrl: String, onHeadings: (Any?) -> Unit, theme: MarkdownTheme, composer: Composer, changed: Int) =
        composed(composer, changed) { markdown(html, baseUrl, onHeadings, theme) }

    /** The page's side of the "Bridge": its height as it changes, taps on pictures. */
    private const val SCRIPT =
        "function h(){Bridge.height(Math.ceil(document.documentElement.scrollHeight))}" +
            "window.addEventListener('load',h);if(window.ResizeObserver)new ResizeObserver(h).observe(document.body);h();" +
            "document.addEventListener('click',function(e){var t=e.target;if(t.tagName==='IMG'){e.preventDefault();Bridge.image(t.src,t.alt||'')}},true);"
}
