// Stand-in for the invented name app.ui2.SettleDefaults: the default animation spec an anchored drag settles with
// (a library default, internal). A plain stand-in (a default spring): it serves only library case 21 of
// app/ui/screens/SuspendTask.kt, which the app never runs.
package app.ui2

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring

object SettleDefaults {
    @JvmField
    val animationSpec: AnimationSpec<Float> = spring()
}
