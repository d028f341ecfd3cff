/*
 * Holds the method, title, message and destructive flag of one confirmation.
 */
package app.ui4

internal class ConfirmRequest(
    val method: String,
    val title: String,
    val message: String,
    val destructive: Boolean,
)
