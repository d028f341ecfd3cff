// Stand-in for R8's name e3.u_2: androidx.compose.ui.graphics.Color (boxed value class) and the statics R8 left on
// it (c = Color.White and equals-impl0, i = toString-impl, h = a field read only for class init), each handing on
// to the real one. The real type can't be named e3.u_2 too: callers name Color for the type (renamed in place).
package e3

import androidx.compose.ui.graphics.Color

object u_2 {
    /** Color.White (packed long for Java). */
    @JvmField val c: Long = Color.White.value.toLong()

    /** R8 read this int only to run the class init; its value is unused. */
    @JvmField val h: Int = 0

    /** Color(packed) in Kotlin: `e3.u_2(v)` boxes like the real Color constructor. */
    operator fun invoke(v: Long): Color = Color(v.toULong())

    /** `e3.u_2(color)` where Kotlin callers already hold the palette's Color: the same Color. */
    operator fun invoke(v: Color): Color = v

    /** new Color(packed) for Java: the boxed real Color (named plainly, as Java calls it box(long)). */
    @JvmStatic @JvmName("box") fun box(v: Long): Color? = Color(v.toULong())

    /** ((Color) boxed).value for Java: the packed long of a boxed real Color. */
    @JvmStatic fun unbox(boxed: Any?): Long = (boxed as Color).value.toLong()

    /** Color.equals-impl0(a, b) */
    @JvmStatic fun c(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    /** Color.toString-impl(v) */
    @JvmStatic fun i(v: Long): String = Color(v.toULong()).toString()
}
