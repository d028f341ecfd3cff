/*
 * Holds a text with an optional label and an enabled flag.
 */
package app.ui4

import savers.StateSavers

class LabeledText(val text: String, val label: String?, val enabled: Boolean) {
    companion object {
        val EMPTY = LabeledText("", null, enabled = false)
        val Saver = StateSavers(27)
    }
}
