// Stand-in for R8's name o6.c_2: androidx.glance.layout.Alignment (d = Alignment.Center).
package o6

import androidx.glance.layout.Alignment

object c_2 {
    @JvmField
    val d: Alignment = Alignment.Center
}
