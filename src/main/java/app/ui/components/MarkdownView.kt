package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui3.HtmlText
import compiled.composed

/** A Markdown file as GitHub renders it (its HTML), relative links resolved against a base (the file viewer). */
object MarkdownView {
    @Composable
    @JvmName("showComposable")
    fun show(html: String, modifier: Modifier = Modifier, baseUrl: String? = null) {
        HtmlText(html, modifier, baseUrl)
    }

    /**
     * The compiled form app.ui4.ProjectPageLambda kind 0 calls; its fourth to sixth arguments are null, null and false
     * there, and no caller shows what they set, so they are taken and not used.
     */
    @JvmStatic
    fun show(
        html: String, modifier: Modifier?, baseUrl: String?, fourth: Any?, fifth: Any?, sixth: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        composed(composer, changed) { show(html, modifier ?: Modifier, baseUrl) }
    }
}
