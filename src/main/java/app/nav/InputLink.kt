/*
 * Pairs a URL string with the Screen it leads to.
 */
package app.nav

data class InputLink(
	val url: String,
	val target: Screen,
)
