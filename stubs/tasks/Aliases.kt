// Stand-in for invented names of package tasks used from Kotlin: TaskHandle is
// androidx.compose.foundation.interaction.MutableInteractionSource.
package tasks

typealias TaskHandle = androidx.compose.foundation.interaction.MutableInteractionSource
