/*
 * Pairs a text string with a list of lines as one ContentBlock value.
 */
package app.ui4

data class Code(
    val text: String,
    val lines: List<*>
) : ContentBlock
