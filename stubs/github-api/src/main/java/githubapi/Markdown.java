package githubapi;

/**
 * Stands in for GitHub's Markdown rendering (POST /markdown and the html media type of contents; replacement server,
 * see GitHubApiServer): headings, paragraphs, lists and code blocks as HTML, the text escaped; other files as a
 * highlighted-code block.
 */
final class Markdown {
    private Markdown() {}

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String render(String text, String path) {
        String lower = path.toLowerCase(java.util.Locale.ROOT);
        if (!lower.endsWith(".md") && !lower.endsWith(".markdown") && !lower.startsWith("readme"))
            return "<div class=\"highlight\"><pre>" + esc(text) + "</pre></div>";
        StringBuilder out = new StringBuilder("<div class=\"markdown-body\">");
        boolean code = false, list = false;
        StringBuilder para = new StringBuilder();
        for (String line : text.split("\n", -1)) {
            if (line.startsWith("```")) {
                flush(out, para);
                out.append(code ? "</code></pre>\n" : "<pre><code>");
                code = !code;
                continue;
            }
            if (code) {
                out.append(esc(line)).append('\n');
                continue;
            }
            boolean item = line.startsWith("- ") || line.startsWith("* ");
            if (list && !item) {
                out.append("</ul>\n");
                list = false;
            }
            if (line.startsWith("#")) {
                flush(out, para);
                int level = Math.min(6, line.length() - line.replaceFirst("^#+", "").length());
                out.append("<h").append(level).append('>').append(esc(line.substring(level).trim())).append("</h").append(level).append(">\n");
            } else if (item) {
                flush(out, para);
                if (!list) out.append("<ul>\n");
                list = true;
                out.append("<li>").append(esc(line.substring(2).trim())).append("</li>\n");
            } else if (line.isBlank()) {
                flush(out, para);
            } else {
                if (para.length() > 0) para.append('\n');
                para.append(esc(line));
            }
        }
        flush(out, para);
        if (list) out.append("</ul>\n");
        if (code) out.append("</code></pre>\n");
        return out.append("</div>").toString();
    }

    private static void flush(StringBuilder out, StringBuilder para) {
        if (para.length() == 0) return;
        out.append("<p>").append(para).append("</p>\n");
        para.setLength(0);
    }
}
