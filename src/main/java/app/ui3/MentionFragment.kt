/*
 * Pairs a start position with a query string, with data-class equality.
 */
package app.ui3

data class MentionFragment(val start: Int, val query: String)
