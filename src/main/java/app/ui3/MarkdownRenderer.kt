package app.ui3

/** Markdown and HTML helpers of the comment and readme views. */
object MarkdownRenderer {

    /** [text] made safe to stand as HTML text: `&`, `<`, `>`, `"` and `'` become entities. */
    @JvmStatic
    fun escapeHtml(text: String): String {
        val out = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '&' -> out.append("&amp;")
                '<' -> out.append("&lt;")
                '>' -> out.append("&gt;")
                '"' -> out.append("&quot;")
                '\'' -> out.append("&#39;")
                else -> out.append(c)
            }
        }
        return out.toString()
    }
}
