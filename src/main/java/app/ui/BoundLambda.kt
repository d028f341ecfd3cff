package app.ui

import android.Manifest
import com.pelbevex.ui.PickAction

/**
 * A no-argument lambda bound to one captured value, selected by [kind].
 */
class BoundLambda(
    val kind: Int,
    val captured: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // The profile editor's initial state (ComposeLambda2 kind 12): the user's editable fields, as the
            // MutableState rememberSaveable keeps.
            7 -> return androidx.compose.runtime.mutableStateOf(com.pelbevex.data.ProfileFields.from(captured as com.pelbevex.data.User))
            5 -> {
                // "Grant camera permission" on the scanner's permission screen (ComposeLambda2 kind 11): asks
                // for the camera through the permission launcher.
                val onPick = captured as PickAction
                onPick.launch(Manifest.permission.CAMERA)
            }
        }
        return Unit
    }
}
