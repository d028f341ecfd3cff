/*
 * Pairs a diagram kind string with its source text as value-equal data.
 */
package app.ui3

data class DiagramRequest(val kind: String, val src: String)
