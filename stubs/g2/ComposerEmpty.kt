// Stand-in for g2.ComposerEmpty (invented name for statics of androidx.compose.runtime): Composer.Empty, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package g2

import androidx.compose.runtime.Composer

object ComposerEmpty {
    @JvmField
    val EMPTY: Any? = Composer.Empty
}
