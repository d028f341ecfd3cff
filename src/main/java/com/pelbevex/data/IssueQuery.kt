package com.pelbevex.data

import app.i18n.Strings
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class IssueQuery(
    /** true = pull requests; false = actual issues. */
    val pulls: Boolean = false,
    /** "owner/name"; null searches across all repositories. */
    val repo: String? = null,
    val state: IssueStateFilter = IssueStateFilter.Open,
    val sort: IssueSort = IssueSort.Newest,
    val author: String? = null,
    val assignee: String? = null,
    val labels: List<String> = emptyList(),
    val milestone: String? = null,
    /** Only used when pulls = true. */
    val review: ReviewFilter? = null,
    /** Only used when pulls = true. */
    val draft: Boolean? = null,
    /** Free search text. */
    val text: String = "",
    /** Involvement qualifier; some of them apply to pull requests only. */
    val involves: Involvement? = null,
) {
    /** Serialized form of the query, usable as a key. */
    fun key(): String = json.encodeToString(serializer(), this)

    /** Trims and validates every field so that [searchQuery] gets well-formed values. */
    fun normalized(): IssueQuery {
        // A repo that doesn't match "owner/name" becomes null, which widens the search to all
        // repositories and adds "archived:false".
        val fixedRepo = repo?.trim()?.takeIf { REPO.matches(it) }
        return copy(
            repo = fixedRepo,
            author = author?.let { login(it) }?.takeIf { it.isNotEmpty() },
            assignee = assignee?.let { login(it) }?.takeIf { it.isNotEmpty() },
            labels = labels.map { it.trim() }.filter { it.isNotEmpty() }.distinct().take(MAX_LABELS),
            milestone = milestone?.trim()?.ifEmpty { null },
            review = review.takeIf { pulls },
            draft = draft.takeIf { pulls },
            text = text.trim().take(MAX_TEXT),
            involves = involves?.takeIf { pulls || !it.pullsOnly },
        )
    }

    /** GitHub search query string. */
    fun searchQuery(): String = buildList {
        repo?.let { add("repo:$it") }
        add(if (pulls) "is:pr" else "is:issue")
        if (state != IssueStateFilter.All) add("state:${state.api}")
        // Checked again here because a query that skipped [normalized] can still carry a
        // pulls-only involvement on an issue search.
        involves?.takeIf { pulls || !it.pullsOnly }?.let { add(it.qualifier) }
        author?.let { add("author:${login(it)}") }
        assignee?.let { add("assignee:${login(it)}") }
        labels.forEach { add("label:${quoted(it)}") }
        milestone?.let { add("milestone:${quoted(it)}") }
        if (pulls) {
            review?.let { add(it.qualifier) }
            draft?.let { add("draft:$it") }
        }
        // Without a repo, archived repositories are left out.
        if (repo == null) add("archived:false")
        // Free text goes last and unquoted, so any qualifiers typed into it still act.
        text.trim().takeIf { it.isNotEmpty() }?.let { add(it) }
    }.joinToString(" ")

    /** One line describing the whole query, for the result header. */
    fun summary(): String = buildList {
        add(repo ?: involves?.label ?: Strings.localize("全部"))
        add(state.label)
        addAll(activeFilters().map { it.text })
        if (sort != IssueSort.Newest) add(sort.label)
    }.joinToString(" · ")

    /**
     * True when a plain listing can't serve the query: any filter or involvement, no repo, or pull
     * requests sorted by comments.
     */
    val needsSearch: Boolean
        get() = hasFilters || involves != null ||
            repo == null || (pulls && sort == IssueSort.Comments)

    val hasFilters: Boolean get() = activeFilters().isNotEmpty()

    /** One entry per filter that is set; each can be removed with [without]. */
    fun activeFilters(): List<ActiveFilter> = buildList {
        author?.let { add(ActiveFilter(FilterKind.Author, it, Strings.localizeFormat("作者：{0}", it))) }
        assignee?.let { add(ActiveFilter(FilterKind.Assignee, it, Strings.localizeFormat("指派人：{0}", it))) }
        labels.forEach { add(ActiveFilter(FilterKind.Label, it, Strings.localizeFormat("标签：{0}", it))) }
        milestone?.let { add(ActiveFilter(FilterKind.Milestone, it, Strings.localizeFormat("里程碑：{0}", it))) }
        if (pulls) {
            review?.let { add(ActiveFilter(FilterKind.Review, it.name, Strings.localizeFormat("评审：{0}", it.label))) }
            draft?.let { add(ActiveFilter(FilterKind.Draft, it.toString(), Strings.localize(if (it) "仅草稿" else "排除草稿"))) }
        }
        text.trim().takeIf { it.isNotEmpty() }
            ?.let { add(ActiveFilter(FilterKind.Text, it, "“$it”")) }
    }

    fun without(f: ActiveFilter): IssueQuery = when (f.kind) {
        FilterKind.Author -> copy(author = null)
        FilterKind.Assignee -> copy(assignee = null)
        // Removes every label equal to the value, and labels differ only by case or spacing before
        // [normalized] runs.
        FilterKind.Label -> copy(labels = labels - f.value)
        FilterKind.Milestone -> copy(milestone = null)
        FilterKind.Review -> copy(review = null)
        FilterKind.Draft -> copy(draft = null)
        FilterKind.Text -> copy(text = "")
    }

    /**
     * Keeps only scope, state, sort and involvement; every filter that [activeFilters] lists is
     * reset.
     */
    fun cleared(): IssueQuery = IssueQuery(
        pulls = pulls, repo = repo, state = state, sort = sort, involves = involves,
    )

    companion object {
        const val MAX_LABELS = 10
        const val MAX_TEXT = 256

        private val REPO = "[A-Za-z0-9-]{1,39}/[A-Za-z0-9_.-]{1,100}".toRegex()

        // Defaults are not encoded, so two queries that differ only in fields left at their
        // defaults give the same key.
        private val json = Json { encodeDefaults = false }

        /** Drops a leading '@' and every character that can't be part of a login; "@me" passes unchanged. */
        fun login(s: String): String {
            val trimmed = s.trim()
            // "@me" is kept as is because the filter below would strip the '@' and turn it into a
            // plain login "me".
            if (trimmed == "@me") return trimmed
            return trimmed.removePrefix("@").filter { it.isLetterOrDigit() || it == '-' || it == '[' || it == ']' || it == '/' }
        }

        // Inner double quotes are removed rather than escaped, so a value like ab"c becomes "abc"
        // and can't end the quoted term early.
        fun quoted(s: String) = "\"" + s.replace("\"", "").trim() + "\""
    }
}
