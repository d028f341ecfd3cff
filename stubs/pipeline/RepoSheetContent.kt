// Stand-in for the invented name pipeline.RepoSheetContent: the private TooltipPopup of androidx.compose.foundation's
// BasicTooltip (the popup a tooltip box shows its tooltip in), written as the library has it, in compiled form as its
// restart lambda calls it again with every value given. The MutableState the copy passes along is not read. Serves
// only a library case (app/ui/DialogContentLambda case 4) that no caller constructs.
package pipeline

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import compiled.composed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object RepoSheetContent {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun show(
        positionProvider: PopupPositionProvider, state: TooltipState, scope: CoroutineScope, focusable: Boolean,
        unused: MutableState<*>?, content: Function2<*, *, *>, composer: Composer, changed: Int,
    ) = composed(composer, changed) {
        Popup(
            popupPositionProvider = positionProvider,
            onDismissRequest = { if (state.isVisible) scope.launch { state.dismiss() } },
            properties = PopupProperties(focusable = focusable),
            content = @Suppress("UNCHECKED_CAST") (content as @Composable () -> Unit),
        )
    }
}
