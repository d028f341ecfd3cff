// Stand-in for androidx.compose.runtime.ComposeSlots (invented name for statics of androidx.compose.runtime): updateChangedFlags, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package androidx.compose.runtime


object ComposeSlots {
    @JvmStatic
    fun changedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
