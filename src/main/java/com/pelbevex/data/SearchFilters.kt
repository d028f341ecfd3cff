/*
 * Holds the structured search conditions for every search tab in one immutable, serializable
 * value, where the tab number picks which group of fields applies. activeCount and hasActive
 * measure a group, cleared resets one group, and activeChips turns the set fields into (key,
 * label) pairs. remove takes one of those keys back and returns a copy without that filter, so the
 * keys built in activeChips and the keys matched in remove must stay the same. Any tab outside
 * 0–3, negatives included, is treated as the code tab everywhere.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable
import app.i18n.Strings

/** 结构化搜索条件，按搜索 tab 分组（tab：0=仓库 1=用户 2、3=Issue/PR 其余=代码）。 */
@Serializable
data class SearchFilters(
    // 仓库
    val repoOwner: String = "",
    val repoLanguage: String = "",
    val minStars: Int = 0,
    val minForks: Int = 0,
    val topic: String = "",
    val archived: Int = 0, // 0=不限 1=仅归档 2=排除归档
    // 用户
    val userType: Int = 0, // 0=不限 1=用户 2=组织
    val location: String = "",
    val minFollowers: Int = 0,
    val userLanguage: String = "",
    // Issue / PR
    val state: Int = 0, // 0=不限 1=开放 2=已关闭
    val author: String = "",
    val labels: String = "", // 逗号分隔的标签
    val minComments: Int = 0,
    val issueRepo: String = "",
    val issueOwner: String = "",
    val issueLanguage: String = "",
    val updatedDays: Int = 0, // 0=不限，N=近 N 天内更新
    // 代码
    val codeRepo: String = "",
    val codeOwner: String = "",
    val codeLanguage: String = "",
    val path: String = "",
    val filename: String = "",
) {
    /**
     * Each entry is one boolean per filter, and count { it } tallies the true ones. Values outside
     * the documented codes, such as archived = 3, are not counted. For tab 0 with repoLanguage
     * set, minStars = 10 and archived = 2, the result is 3.
     */
    fun activeCount(tab: Int): Int = when (tab) {
        0 -> listOf(
            searchName(repoOwner).isNotEmpty(),
            searchValue(repoLanguage).isNotEmpty(),
            searchName(topic).isNotEmpty(),
            minStars > 0,
            minForks > 0,
            archived in 1..2,
        ).count { it }
        1 -> listOf(
            searchValue(location).isNotEmpty(),
            searchValue(userLanguage).isNotEmpty(),
            userType in 1..2,
            minFollowers > 0,
        ).count { it }
        // The labels entry is a single count however many labels are listed. Repo and owner
        // together also count as one. So this number can be lower than the number of chips that
        // activeChips returns for the same tab.
        2, 3 -> listOf(
            searchName(author).isNotEmpty(),
            labels.split(',').any { searchValue(it).isNotEmpty() },
            // 仓库与归属合计为一项
            searchName(issueRepo).isNotEmpty() || searchName(issueOwner).isNotEmpty(),
            searchValue(issueLanguage).isNotEmpty(),
            state in 1..2,
            minComments > 0,
            updatedDays > 0,
        ).count { it }
        else -> listOf(
            // 仓库与归属合计为一项
            searchName(codeRepo).isNotEmpty() || searchName(codeOwner).isNotEmpty(),
            searchValue(codeLanguage).isNotEmpty(),
            searchValue(path).isNotEmpty(),
            searchValue(filename).isNotEmpty(),
        ).count { it }
    }

    /**
     * Has the same tab rules as activeCount, so an out-of-range enum value alone does not make a
     * tab active.
     */
    fun hasActive(tab: Int): Boolean = activeCount(tab) > 0

    /**
     * Resets only the fields of the chosen tab's group, so filters set on other tabs survive the
     * copy.
     */
    fun cleared(tab: Int): SearchFilters = when (tab) {
        0 -> copy(repoOwner = "", repoLanguage = "", topic = "", minStars = 0, minForks = 0, archived = 0)
        1 -> copy(location = "", userLanguage = "", userType = 0, minFollowers = 0)
        2, 3 -> copy(
            author = "", labels = "", state = 0, minComments = 0,
            issueRepo = "", issueOwner = "", issueLanguage = "", updatedDays = 0,
        )
        else -> copy(codeRepo = "", codeOwner = "", codeLanguage = "", path = "", filename = "")
    }

    /** 当前 tab 下生效的筛选，每条一个 (key, 文案)。 */
    fun activeChips(tab: Int): List<Pair<String, String>> {
        // These local helpers return null for text whose searchName or searchValue is empty, so
        // each ?.let below adds a chip only when it has something to show.
        fun name(s: String): String? = searchName(s).takeIf { it.isNotEmpty() }
        fun value(s: String): String? = searchValue(s).takeIf { it.isNotEmpty() }
        return buildList {
            when (tab) {
                0 -> {
                    name(repoOwner)?.let { add("owner" to it) }
                    value(repoLanguage)?.let { add("language" to it) }
                    if (minStars > 0) add("stars" to "Star ≥ $minStars")
                    if (minForks > 0) add("forks" to "Fork ≥ $minForks")
                    name(topic)?.let { add("topic" to "topic:$it") }
                    // archived and userType values other than 1 or 2 yield no chip, which matches
                    // how activeCount ignores them.
                    if (archived == 1) add("archived" to Strings.text("仅归档"))
                    if (archived == 2) add("archived" to Strings.text("排除归档"))
                }
                1 -> {
                    if (userType == 1) add("userType" to Strings.text("用户"))
                    if (userType == 2) add("userType" to Strings.text("组织"))
                    value(location)?.let { add("location" to it) }
                    value(userLanguage)?.let { add("userLanguage" to it) }
                    if (minFollowers > 0) add("followers" to Strings.format("关注者 ≥ {0}", minFollowers))
                }
                2, 3 -> {
                    if (state == 1) add("state" to Strings.text("开放"))
                    if (state == 2) add("state" to Strings.text("已关闭"))
                    name(issueRepo)?.let { add("repo" to it) }
                    name(issueOwner)?.let { add("issueOwner" to it) }
                    name(author)?.let { add("author" to Strings.format("作者 {0}", it)) }
                    // Gives each non-empty label its own chip. The key embeds the label text so
                    // remove can drop that one label, and two equal labels produce two chips with
                    // the same key.
                    labels.split(',').mapNotNull { value(it) }.forEach {
                        add("label:$it" to Strings.format("标签 {0}", it))
                    }
                    value(issueLanguage)?.let { add("issueLanguage" to it) }
                    if (minComments > 0) add("comments" to Strings.format("评论 ≥ {0}", minComments))
                    if (updatedDays > 0) add("updated" to Strings.format("近 {0} 天更新", updatedDays))
                }
                else -> {
                    // The key "repo" is also used by the Issue/PR group. Only the tab passed to
                    // remove tells the two apart.
                    name(codeRepo)?.let { add("repo" to it) }
                    name(codeOwner)?.let { add("codeOwner" to it) }
                    value(codeLanguage)?.let { add("codeLanguage" to it) }
                    value(path)?.let { add("path" to "path:$it") }
                    value(filename)?.let { add("filename" to "filename:$it") }
                }
            }
        }
    }

    /** 移除 [key] 指定的那一条筛选（key 来自 [activeChips]）。 */
    fun remove(tab: Int, key: String): SearchFilters {
        // Label keys are handled before any tab dispatch, so a "label:" key edits labels even when
        // the given tab is not 2 or 3.
        if (key.startsWith("label:")) {
            val target = key.removePrefix("label:")
            // Drops every entry whose searchValue equals the target, including duplicates, and
            // keeps the other entries as they were written. Those entries are then rejoined with
            // bare commas, so a list of "a,b,c" minus b becomes "a,c".
            return copy(labels = labels.split(',').filter { searchValue(it) != target }.joinToString(","))
        }
        // A key that does not belong to the tab's group falls to else and returns this unchanged,
        // rather than clearing a field of another group.
        return when (tab) {
            0 -> when (key) {
                "owner" -> copy(repoOwner = "")
                "language" -> copy(repoLanguage = "")
                "stars" -> copy(minStars = 0)
                "forks" -> copy(minForks = 0)
                "topic" -> copy(topic = "")
                "archived" -> copy(archived = 0)
                else -> this
            }
            1 -> when (key) {
                "userType" -> copy(userType = 0)
                "location" -> copy(location = "")
                "userLanguage" -> copy(userLanguage = "")
                "followers" -> copy(minFollowers = 0)
                else -> this
            }
            2, 3 -> when (key) {
                "state" -> copy(state = 0)
                "author" -> copy(author = "")
                "repo" -> copy(issueRepo = "")
                "issueOwner" -> copy(issueOwner = "")
                "issueLanguage" -> copy(issueLanguage = "")
                "comments" -> copy(minComments = 0)
                "updated" -> copy(updatedDays = 0)
                else -> this
            }
            else -> when (key) {
                "repo" -> copy(codeRepo = "")
                "codeOwner" -> copy(codeOwner = "")
                "codeLanguage" -> copy(codeLanguage = "")
                "path" -> copy(path = "")
                "filename" -> copy(filename = "")
                else -> this
            }
        }
    }
}
