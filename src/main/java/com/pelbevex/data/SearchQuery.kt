/*
 * Builds one space-separated search string from the trimmed free text plus qualifier tokens. The
 * numeric type picks which SearchFilters fields are turned into qualifiers, and hasCriteria
 * decides whether a query is worth running. Free-text values are quoted through addValue, and
 * numeric limits become ">=" tokens only when they are positive.
 */
package com.pelbevex.data

import java.time.LocalDate

object SearchQuery {
    /**
     * The trimmed input always comes first, and qualifiers follow in a fixed order. A type outside
     * 0 to 4 adds no qualifiers. Each numeric limit is added only when it is above zero, so
     * minStars 10 adds "stars:>=10" while 0 adds nothing.
     */
    fun build(type: Int, input: String, f: SearchFilters, withTypeQualifier: Boolean = true): String {
        val parts = mutableListOf<String>()
        parts += input.trim()

        when (type) {
            0 -> {
                f.repoOwner.takeIf { it.isNotBlank() }?.searchName()?.takeIf { it.isNotEmpty() }?.let { parts += "user:$it" }
                f.repoLanguage.addValue(parts, "language")
                if (f.minStars > 0) parts += "stars:>=${f.minStars}"
                if (f.minForks > 0) parts += "forks:>=${f.minForks}"
                f.topic.searchName().takeIf { it.isNotEmpty() }?.let { parts += "topic:$it" }
                // A value of 1 means archived only and 2 means not archived; any other value adds
                // no token.
                when (f.archived) {
                    1 -> parts += "archived:true"
                    2 -> parts += "archived:false"
                }
            }
            1 -> {
                when (f.userType) {
                    1 -> parts += "type:user"
                    2 -> parts += "type:org"
                }
                f.location.addValue(parts, "location")
                f.userLanguage.addValue(parts, "language")
                if (f.minFollowers > 0) parts += "followers:>=${f.minFollowers}"
            }
            2, 3 -> {
                // With withTypeQualifier false, types 2 and 3 share every other qualifier and
                // differ by nothing in the output.
                if (withTypeQualifier) parts += if (type == 3) "is:pr" else "is:issue"
                when (f.state) {
                    1 -> parts += "is:open"
                    2 -> parts += "is:closed"
                }
                val repo = f.issueRepo.searchName().takeIf { it.isNotEmpty() }
                repo?.let { parts += "repo:$it" }
                f.author.searchName().takeIf { it.isNotEmpty() }?.let { parts += "author:$it" }
                // Each comma-separated piece becomes its own quoted label token, so "bug,ui"
                // yields two label qualifiers.
                f.labels.split(',').forEach {
                    it.addValue(parts, "label")
                }
                if (f.minComments > 0) parts += "comments:>=${f.minComments}"
                // For updatedDays 7 the token is "updated:>" followed by the date seven days
                // before today.
                if (f.updatedDays > 0) parts += "updated:>${since(f.updatedDays)}"
                f.issueLanguage.addValue(parts, "language")
                // repo:가 없을 때만 owner를 user:로
                if (repo == null) {
                    f.issueOwner.searchName().takeIf { it.isNotEmpty() }?.let { parts += "user:$it" }
                }
            }
            4 -> {
                val repo = f.codeRepo.searchName().takeIf { it.isNotEmpty() }
                repo?.let { parts += "repo:$it" }
                // repo:가 없을 때만 owner를 user:로
                if (repo == null && f.codeOwner.isNotBlank()) {
                    f.codeOwner.searchName().takeIf { it.isNotEmpty() }?.let { parts += "user:$it" }
                }
                f.codeLanguage.addValue(parts, "language")
                f.path.addValue(parts, "path")
                f.filename.addValue(parts, "filename")
            }
        }
        // Dropping blank parts keeps a whitespace-only input from leaving a leading space in the
        // result.
        return parts.filter { it.isNotBlank() }.joinToString(" ")
    }

    /**
     * The value is wrapped in double quotes, giving for example language:"Kotlin".
     */
    private fun String.addValue(parts: MutableList<String>, key: String) {
        this.searchValue().takeIf { it.isNotEmpty() }?.let { parts += "$key:\"$it\"" }
    }

    /**
     * Uses the system default time zone's current date, printed as ISO yyyy-MM-dd.
     */
    private fun since(days: Int) = LocalDate.now().minusDays(days.toLong()).toString()

    // 필터가 유의미한지
    fun hasCriteria(type: Int, input: String, f: SearchFilters): Boolean {
        if (type == 4) return input.isNotBlank() // 코드 검색은 검색어만 확인
        // For the other types, any non-blank input is enough; otherwise the filters' own hasActive
        // check decides.
        return input.isNotBlank() || f.hasActive(type)
    }
}
