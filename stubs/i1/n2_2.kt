// Stand-in for R8's name i1.n2_2: androidx.compose.foundation.layout.WindowInsetsHolder, whose private static viewMap
// the code reads only as a class-init artifact; a plain stand-in that serves only that read.
package i1

import java.util.WeakHashMap

object n2_2 {
    @JvmField val w: WeakHashMap<Any?, Any?> = WeakHashMap()
}
