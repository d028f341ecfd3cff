// Stand-in for app.state.ComposerEmpty (invented name for statics of androidx.compose.runtime): Composer.Empty, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.state

import androidx.compose.runtime.Composer

object ComposerEmpty {
    @JvmField
    val Empty: Any? = Composer.Empty
}
