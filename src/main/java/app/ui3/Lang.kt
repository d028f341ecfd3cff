/*
 * Pairs a Family with keyword strings; data-class equality compares both.
 */
package app.ui3

data class Lang(
    val fam: Family,
    val keywords: Set<String>,
)
