// Stand-in for app.ui.ComposerEmpty (invented name for statics of androidx.compose.runtime): Composer.Empty, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.runtime.Composer

object ComposerEmpty {
    @JvmField
    val EMPTY: Any? = Composer.Empty

    @JvmField
    val empty: Any? = Composer.Empty

    @JvmField
    val Empty: Any? = Composer.Empty
}
