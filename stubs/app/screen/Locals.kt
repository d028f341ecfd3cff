// Stand-in for the invented name app.screen.Locals (app.screen is runtime-saveable, as ComposeStateFactory here):
// the static holder of androidx.compose.runtime.saveable.LocalSaveableStateRegistry, whose field ScreenFactory case 17
// (the local's default, null) reads; hands on to the real one.
package app.screen

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry

object Locals {
    @JvmField val LocalAutoLogOut: ProvidableCompositionLocal<SaveableStateRegistry?> = LocalSaveableStateRegistry
}
