package app.ui3

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.nav.LinkRouter
import app.nav.LocalNavigator
import app.nav.NavigationController
import app.theme.LocalAppColors
import com.pelbevex.data.GitHub
import java.net.URI

/**
 * Server-rendered HTML (a comment's body_html, GitHub's rendering of Markdown) shown as styled text with
 * links. Relative links resolve against [baseUrl]; a tapped link opens in-app when a screen shows it, and in
 * the browser otherwise.
 */
@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier, baseUrl: String? = null) {
    val colors = LocalAppColors.current
    val navigator = LocalNavigator.current
    AndroidView(
        factory = { ctx -> TextView(ctx).apply { movementMethod = LinkMovementMethod.getInstance() } },
        modifier = modifier,
        update = { view ->
            view.setTextColor(colors.textPrimary.toArgb())
            view.setLinkTextColor(colors.blue.toArgb())
            view.textSize = 14f
            view.text = linkedHtml(html, baseUrl) { url -> openLink(view.context, navigator, url) }
        },
    )
}

/**
 * [text] as GitHub renders Markdown, with [repoFullName] (owner/repo) as the context of its references. Until
 * the rendering arrives, and when it fails, the text is shown as it is.
 */
@Composable
fun MarkdownText(text: String, repoFullName: String?, modifier: Modifier = Modifier) {
    val html by produceState<String?>(initialValue = null, key1 = text, key2 = repoFullName) {
        value = runCatching { GitHub.renderMarkdown(text, repoFullName) }.getOrNull()
    }
    val rendered = html
    if (rendered != null) {
        HtmlText(rendered, modifier)
    } else {
        Text(text, modifier, color = LocalAppColors.current.textPrimary, fontSize = 14.sp)
    }
}

/** [html] as spans, its links resolved against [baseUrl] and handed to [onLink]; trailing blank lines dropped. */
private fun linkedHtml(html: String, baseUrl: String?, onLink: (String) -> Unit): Spanned {
    val text = SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT))
    for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
        val url = if (baseUrl != null) runCatching { URI(baseUrl).resolve(span.url).toString() }.getOrDefault(span.url) else span.url
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        text.removeSpan(span)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onLink(url)
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    var end = text.length
    while (end > 0 && text[end - 1].isWhitespace()) end--
    text.delete(end, text.length)
    return text
}

/** Links the app can show itself open in-app; everything else goes to the browser. */
private fun openLink(context: Context, navigator: NavigationController, url: String) {
    val route = LinkRouter.resolve(url)
    if (route != null) {
        navigator.navigate(route)
    } else {
        IssueUiUtils.openInBrowser(context, url)
    }
}
