// Stand-in for g2.m_2 (R8's name for Composer.Companion (holder of Empty)): Composer.Empty, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package g2

import androidx.compose.runtime.Composer

object m_2 {
    @JvmField
    val a: Any? = Composer.Empty
}
