// Stand-in for R8's name t6.c_2: androidx.glance.unit.Dimension.Expand (a = INSTANCE).
package t6

import androidx.glance.unit.Dimension

object c_2 {
    @JvmField
    val a: Dimension = Dimension.Expand
}
