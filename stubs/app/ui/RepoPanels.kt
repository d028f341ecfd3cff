// Stand-in for the invented name app.ui.RepoPanels: material3 TooltipKt.TooltipBox in compiled form, as its
// restart lambda calls it again with every value given, handing on to the real one (R8 dropped enableUserInput,
// the real default). Serves only a library case (app/ui/DialogContentLambda case 2) that no caller constructs.
package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.PopupPositionProvider
import compiled.composed

object RepoPanels {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun render(
        positionProvider: PopupPositionProvider, tooltip: Function3<*, *, *, *>, state: TooltipState,
        modifier: Modifier, focusable: Boolean, content: Function2<*, *, *>, composer: Composer, changed: Int,
    ) = composed(composer, changed) {
        @Suppress("UNCHECKED_CAST")
        TooltipBox(
            positionProvider, tooltip as @Composable TooltipScope.() -> Unit, state, modifier, focusable = focusable,
            content = content as @Composable () -> Unit,
        )
    }
}
