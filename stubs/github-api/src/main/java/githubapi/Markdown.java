package githubapi;

import java.util.List;
import org.commonmark.Extension;
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension;
import org.commonmark.ext.gfm.tables.TablesExtension;
import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

/**
 * Stands in for GitHub's Markdown rendering (POST /markdown, the html media type of contents and the full media type's
 * body_html; replacement server, see GitHubApiServer): Markdown files through commonmark with GitHub's tables and strikethrough, raw HTML escaped;
 * other files as a highlighted-code block.
 */
final class Markdown {
    private Markdown() {}

    private static final List<Extension> EXTENSIONS = List.of(TablesExtension.create(), StrikethroughExtension.create());
    private static final Parser PARSER = Parser.builder().extensions(EXTENSIONS).build();
    private static final HtmlRenderer RENDERER = HtmlRenderer.builder().extensions(EXTENSIONS).escapeHtml(true).build();

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String render(String text, String path) {
        String lower = path.toLowerCase(java.util.Locale.ROOT);
        if (!lower.endsWith(".md") && !lower.endsWith(".markdown") && !lower.startsWith("readme"))
            return "<div class=\"highlight\"><pre>" + esc(text) + "</pre></div>";
        return "<div class=\"markdown-body\">" + html(text) + "</div>";
    }

    /** A Markdown body as GitHub renders it into body_html. */
    static String html(String text) {
        return RENDERER.render(PARSER.parse(text));
    }
}
