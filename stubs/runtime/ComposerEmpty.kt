// Stand-in for runtime.ComposerEmpty (invented name for statics of androidx.compose.runtime): Composer.Empty, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composer

object ComposerEmpty {
    @JvmField
    val EMPTY: Any? = Composer.Empty

    @JvmField
    val Empty: Any? = Composer.Empty

    @JvmField
    val empty: Any? = Composer.Empty

    @JvmField
    val a: Any? = Composer.Empty

    @JvmField
    val VALUE: Any? = Composer.Empty

    @JvmField
    val value: Any? = Composer.Empty
}
