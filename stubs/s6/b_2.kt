// Stand-in for R8's name s6.b_2: androidx.glance.text.FontWeight (value class); s6.b_2(weight) boxes the weight.
package s6

import androidx.glance.text.FontWeight

object b_2 {
    operator fun invoke(weight: Int): FontWeight = when (weight) {
        700 -> FontWeight.Bold
        500 -> FontWeight.Medium
        else -> FontWeight.Normal
    }
}
