// Stand-in for R8's name h6.g_2: androidx.glance.CompositionLocalsKt (a = LocalSize, b = LocalContext).
package h6

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.DpSize
import androidx.glance.LocalContext
import androidx.glance.LocalSize

object g_2 {
    @JvmField
    val a: ProvidableCompositionLocal<DpSize> = LocalSize

    @JvmField
    val b: ProvidableCompositionLocal<Context> = LocalContext
}
