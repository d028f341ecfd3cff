/*
 * Turns the text of issue template files into an IssueTemplateSet, and fetches that text from a
 * repository. GitHub.issueTemplates lists the template directory, reads up to MAX_FILES file
 * entries into (path, text) pairs and hands them to build. build takes the contact config from a
 * config file, then sorts the other files and sends each one through parse, which picks the form
 * or markdown parser by file extension. The parsers keep no state between calls, and a file that
 * fails to parse is simply dropped from the set.
 */
package com.pelbevex.data

import app.i18n.Strings

/**
 * 议题模板解析（纯函数，不做 IO，此处负责「文本 → 结构化」）。
 * 来源：`.github/ISSUE_TEMPLATE/` 下的 `.yml`/`.yaml`（GitHub Form）、`.md`（经典）、`config.yml`（联络配置）。
 *
 * 表单字段渲染成**纯文本**进 [IssueTemplate.body]；form 中 `markdown` 类型的字段不输出。
 * `config.yml` 只取 `blank_issues_enabled` 与 `contact_links`。
 */
object IssueTemplates {

    const val DIR = ".github/ISSUE_TEMPLATE"

    /** 模板文件数量上限。 */
    const val MAX_FILES = 20

    /** 去目录、去末扩展名——无 `name:` 时兜底的模板显示名。 */
    private fun baseName(s: String): String {
        // Takes the text after the last slash, or the whole string if there is none, then cuts the
        // last extension, so "a/bug.report.yml" gives "bug.report".
        val f = s.substringAfterLast('/', s)
        return f.substringBeforeLast('.', f)
    }

    /** 把 YAML 值转成纯文本；列表以逗号拼接成可读清单。 */
    private fun str(o: Any?): String = when (o) {
        // Missing keys come back as an empty string, and nested lists flatten, so ["a", ["b",
        // "c"]] gives "a, b, c"; a boolean false gives "false".
        null -> ""
        is String -> o
        is List<*> -> o.joinToString(", ") { str(it) }
        else -> o.toString()
    }

    /** 把抓到的目录文本清单装配成集合：config + 逐个解析（单个坏文件只失败那一个）。*/
    fun build(files: List<Pair<String, String>>): IssueTemplateSet {
        // If both config.yml and config.yaml exist, only the first in list order is used, and a
        // config that fails to parse falls back to the defaults.
        val cfg = files.firstOrNull { isConfig(it.first) }?.let {
            runCatching { parseConfig(it.second) }.getOrNull()
        } ?: IssueTemplateConfig()
        // runCatching 捕获 Throwable：单个模板解析出错（含 StackOverflowError）只跳过该文件。
        return IssueTemplateSet(
            templates = files.filterNot { isConfig(it.first) }
                .sortedBy { it.first.lowercase() }
                .mapNotNull { lv -> runCatching { parse(lv.first, lv.second) }.getOrNull() },
            config = cfg,
        )
    }

    /** `config.yml`／`config.yaml`（模板目录里的联络配置，**不**当模板）。*/
    fun isConfig(file: String): Boolean {
        // Only the file name is compared, ignoring case, so "x/CONFIG.YML" counts as config.
        val f = file.substringAfterLast('/', file).lowercase()
        return f == "config.yml" || f == "config.yaml"
    }

    /** 目录里的 yml 表单模板（非 config）。*/
    fun isForm(file: String): Boolean {
        val f = file.lowercase()
        return (f.endsWith(".yml") || f.endsWith(".yaml")) && !isConfig(file)
    }

    fun isMarkdown(file: String): Boolean = file.lowercase().endsWith(".md")

    /** 解析单个模板文件（yml 表单 或 md 经典；其他后缀／config 返 null）。*/
    fun parse(file: String, text: String): IssueTemplate? = when {
        isForm(file) -> parseForm(file, text)
        isMarkdown(file) -> parseMarkdown(file, text)
        else -> null
    }

    /** `config.yml` → 联络配置。根节点不是映射时返默认（blank 开、空链）。*/
    fun parseConfig(text: String): IssueTemplateConfig {
        // Like the form and markdown parsers, the BOM is stripped here.
        val root = MiniYaml.parse(text.replace("\r\n", "\n").removePrefix("\uFEFF")) as? Map<*, *> ?: return IssueTemplateConfig()
        // Only a value that reads as "false" in any case turns blank issues off; a missing key or
        // "no" leaves them allowed.
        val blank = str(root["blank_issues_enabled"]).lowercase() != "false"   // 缺省/非 false → 允许
        val links = (root["contact_links"] as? List<*> ?: emptyList<Any?>()).mapNotNull { raw ->
            val m = raw as? Map<*, *> ?: return@mapNotNull null
            val url = str(m["url"]).trim()
            val name = str(m["name"]).trim()
            // A link needs a non-empty name and an http or https url, so an entry with "mailto:x"
            // or no name is dropped.
            if (name.isEmpty() || !(url.startsWith("https://") || url.startsWith("http://"))) return@mapNotNull null
            ContactLink(name, url, str(m["about"]).trim())
        }
        return IssueTemplateConfig(blank, links)
    }

    /** GitHub Form 模板 → 结构化模板；根节点不是映射时返回 null。*/
    fun parseForm(file: String, text: String): IssueTemplate? {
        // A root that is not a mapping yields null, and build leaves that file out.
        val root = MiniYaml.parse(text.replace("\r\n", "\n").removePrefix("\uFEFF")) as? Map<*, *> ?: return null
        val sb = StringBuilder()
        for (raw in (root["body"] as? List<*> ?: emptyList<Any?>())) {
            val item = raw as? Map<*, *> ?: continue
            val type = str(item["type"])
            val attrs = item["attributes"] as? Map<*, *> ?: emptyMap<Any?, Any?>()
            // 忽略 id／validations——仅供 GitHub 后端校验，非可填内容。
            when (type) {
                "markdown" -> {} // markdown 字段不输出
                else -> {
                    val label = str(attrs["label"])
                    // 无 label 的字段跳过
                    if (label.isBlank()) continue
                    // Each labelled field becomes a "### label" heading followed by a blank line.
                    sb.append("### ").append(label).append("\n\n")
                    attrs["description"]?.takeIf { str(it).isNotBlank() }?.let {
                        // The description goes into an HTML comment, with every "-->" removed so
                        // the text cannot close the comment early.
                        sb.append("<!-- ").append(str(it).replace("-->", "").trim()).append(" -->\n")
                    }
                    when (type) {
                        "checkboxes" -> for (o in (attrs["options"] as? List<*> ?: emptyList<Any?>())) {
                            // An option may be a mapping with a label key or a plain scalar.
                            val m = o as? Map<*, *>; val lbl = if (m != null) str(m["label"]) else str(o)
                            if (lbl.isBlank()) continue
                            sb.append("- [ ] ").append(lbl).append('\n')
                        }
                        "dropdown" -> {
                            val opts = strList(attrs["options"])
                            if (opts.isNotEmpty()) sb.append(Strings.localize("<!-- 可选：")).append(opts.joinToString(" / ")).append(" -->\n")
                        }
                        else -> { // input / textarea：value 为纯文本（含 render 围栏）
                            str(attrs["value"]).takeIf { it.isNotBlank() }?.let { v ->
                                val render = str(attrs["render"])
                                // With value "x" and render "shell", this writes "```shell", then
                                // "x", then a closing fence.
                                if (render.isNotBlank()) sb.append("```").append(str(attrs["render"])).append('\n').append(v.trim()).append("\n```\n")
                                else sb.append(v.trim()).append('\n')
                            }
                        }
                    }
                    // A blank line separates each field from the next.
                    sb.append('\n')
                }
            }
        }
        // An empty form would trim to "" and then become "\n", which ifBlank turns back into "".
        val body = (sb.toString().trim() + "\n").ifBlank { "" }   // 正文末尾补换行；空正文为空串
        return IssueTemplate(
            file = file,
            name = str(root["name"]).ifBlank { baseName(file) },
            about = str(root["description"]),
            title = str(root["title"]),
            labels = strList(root["labels"]),
            assignees = strList(root["assignees"]).map { it.removePrefix("@") },
            body = body,
            isForm = true,
        )
    }

    /** 经典 Markdown 模板（`---` YAML 头 + 正文块）→ 结构化模板。*/
    fun parseMarkdown(file: String, text: String): IssueTemplate {
        val t = text.replace("\r\n", "\n").removePrefix("\uFEFF")
        val lines = t.lines()
        var meta: Map<*, *> = emptyMap<Any?, Any?>()
        var body = t
        // Front matter only counts when the first line is "---" and a later "---" line closes it.
        // Otherwise the whole text is the body and meta stays empty.
        if (lines.firstOrNull()?.trim() == "---") {
            val end = lines.drop(1).indexOfFirst { it.trim() == "---" }
            if (end >= 0) {
                (MiniYaml.parse(lines.subList(1, end + 1).joinToString("\n")) as? Map<*, *>)?.let { meta = it }
                body = lines.drop(end + 2).joinToString("\n").trimEnd('\n')
            }
        }
        return IssueTemplate(
            file = file,
            name = str(meta["name"]).ifBlank { baseName(file) },
            about = str(meta["about"]),
            title = str(meta["title"]),
            labels = strList(meta["labels"]),
            assignees = strList(meta["assignees"]).map { it.removePrefix("@") },
            body = body,
        )
    }

    /** 字符串 或 YAML 列表 → 去空白去空串列表（`labels: bug, p1` 与 `labels: [bug,p1]` 两式都吃）。*/
    fun strList(o: Any?): List<String> = when (o) {
        // "bug, p1" and ["bug", "p1"] both give [bug, p1], and empty pieces such as the gap in
        // "a,,b" are removed.
        null -> emptyList()
        is List<*> -> o.map { str(it).trim() }
        else -> str(o).split(',').map { it.trim() }
    }.filter { it.isNotEmpty() }
}

/**
 * Issue forms and templates under `.github/ISSUE_TEMPLATE` of [owner]/[name], read through
 * [GitHub.contents] and [issueTemplateText] and parsed by [IssueTemplates].
 */
suspend fun GitHub.issueTemplates(owner: String, name: String, force: Boolean = false): IssueTemplateSet {
    // A 404 means the directory does not exist, which gives an empty set; any other API error is
    // thrown to the caller.
    val entries = try {
        contents(owner, name, null, IssueTemplates.DIR, force)
    } catch (e: ApiException) {
        if (e.code == 404) emptyList() else throw e
    }
    // Directories are filtered out first, but the limit applies before reading, so entries whose
    // text comes back null still use up slots.
    val files = entries.filter { it.type == "file" }.take(IssueTemplates.MAX_FILES)
        .mapNotNull { issueTemplateText(it, owner, name, force) }
    return IssueTemplates.build(files)
}
