// Stand-in for R8's names of androidx.compose.foundation.interaction types used from Kotlin (package g1): the types,
// the MutableInteractionSource() factory under the constructor name R8 left (its impl class is internal), and the
// members R8 left as b (emit) and c (tryEmit).
package g1

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

typealias j_2 = MutableInteractionSource
typealias h_2 = Interaction
typealias l_2 = androidx.compose.foundation.interaction.PressInteraction.Press
typealias m_2 = androidx.compose.foundation.interaction.PressInteraction.Release
typealias k_2 = androidx.compose.foundation.interaction.PressInteraction.Cancel

/** MutableInteractionSource() (g1.j_2() in the code). */
fun j_2(): MutableInteractionSource = MutableInteractionSource()

/** MutableInteractionSource.emit(interaction). */
suspend fun MutableInteractionSource.b(interaction: Interaction) = emit(interaction)

/** MutableInteractionSource.tryEmit(interaction). */
fun MutableInteractionSource.c(interaction: Interaction): Boolean = tryEmit(interaction)
