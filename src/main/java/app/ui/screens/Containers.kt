package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The box a loaded page's body fills (WorkflowLambda's gist page). */
object Containers {
    @Composable
    fun Container(content: @Composable () -> Unit) = Box(Modifier.fillMaxSize()) { content() }
}
