// Stand-ins that library cases 0 and 1 of app/ui/screens/ComposeBlockLambda.kt (the composed bodies of foundation's
// selectionMagnifier and textFieldMagnifier) call, both handing on to the real library members; they serve only
// those library cases, which the app never runs.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.screens

import androidx.compose.foundation.PlatformMagnifierFactory
import androidx.compose.foundation.magnifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.composed as composedFactory

/** The private platformMagnifier lambda of selectionMagnifier (kind 0) and textFieldMagnifier (kind 2), as R8 merged
 *  them into app.ui.screens.StateLambda: `{ center -> Modifier.magnifier(sourceCenter = { center() }, onSizeChanged =
 *  { size -> magnifierSize = size in whole pixels }, useTextDefault = true, the current platform's factory) }`. */
fun StateLambda(density: Density, magnifierSize: MutableState<IntSize>, @Suppress("UNUSED_PARAMETER") kind: Int):
    (() -> Offset) -> Modifier = { center ->
    Modifier.magnifier(
        sourceCenter = { center() },
        onSizeChanged = { size ->
            magnifierSize.value = with(density) { IntSize(size.width.roundToPx(), size.height.roundToPx()) }
        },
        useTextDefault = true,
        platformMagnifierFactory = PlatformMagnifierFactory.getForCurrentPlatform(),
    )
}

/** Modifier.composed(factory) with the factory in compiled form (a Function3 of modifier, Composer and changed
 *  flags, as app.ui.screens.ComposeLambda2 kind 0, animatedSelectionMagnifier's body, is). */
fun Modifier.composed(factory: (Any?, Any?, Any?) -> Any?): Modifier {
    @Suppress("UNCHECKED_CAST")
    return composedFactory(factory = factory as @Composable Modifier.() -> Modifier)
}
