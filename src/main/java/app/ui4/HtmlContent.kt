/*
 * Holds HTML as rendered content; its hash is the HTML string's hash times 31.
 */
package app.ui4

data class HtmlContent(
    val html: String,
) : RenderedContent {
    override fun hashCode(): Int = html.hashCode() * 31

    override fun toString(): String = "Html(html=$html, raw=)"
}
