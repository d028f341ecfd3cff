/*
 * Holds five theme colours and a text zoom. css() writes each colour into a fixed style sheet
 * through hex. of() builds an instance from the app's ThemeColors. css() does not use textZoom,
 * which stays 100 unless a caller passes another value.
 */
package app.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.theme.ThemeColors

/** How a rendered Markdown page (MarkdownViews.markdown) is drawn: its colours and text zoom, from the app's theme. */
class MarkdownTheme(val text: Color, val muted: Color, val link: Color, val code: Color, val border: Color, val textZoom: Int = 100) {
    /** The page's style sheet. */
    fun css(): String =
        "body{margin:0;padding:0 14px;font-family:sans-serif;font-size:14px;line-height:1.5;background:transparent;color:${hex(text)};word-wrap:break-word}" +
            "a{color:${hex(link)}}h1,h2{border-bottom:1px solid ${hex(border)};padding-bottom:.3em}" +
            "pre,code{background:${hex(code)};border-radius:6px;font-family:monospace}pre{padding:12px;overflow:auto}" +
            "blockquote{margin:0;padding:0 1em;color:${hex(muted)};border-left:.25em solid ${hex(border)}}img{max-width:100%}" +
            "table{border-collapse:collapse}td,th{border:1px solid ${hex(border)};padding:6px 13px}"

    /**
     * Masking with 0xFFFFFF drops the alpha byte, so a half-transparent colour is written fully
     * opaque. %06X pads to six digits, so opaque blue 0xFF0000FF becomes "#0000FF".
     */
    private fun hex(color: Color) = String.format("#%06X", color.toArgb() and 0xFFFFFF)

    companion object {
        // The code-block background takes surface, blockquotes take textSecondary as muted, and
        // textZoom keeps its default of 100.
        fun of(colors: ThemeColors) = MarkdownTheme(colors.textPrimary, colors.textSecondary, colors.blue, colors.surface, colors.border)
    }
}
