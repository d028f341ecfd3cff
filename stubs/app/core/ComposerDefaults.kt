// Stand-in for app.core.ComposerDefaults (invented name for statics of androidx.compose.runtime): Composer.Empty, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.core

import androidx.compose.runtime.Composer

object ComposerDefaults {
    @JvmField
    val Empty: Any? = Composer.Empty
}
