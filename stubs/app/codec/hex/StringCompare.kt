// Stand-in for the invented name app.codec.hex.StringCompare: Kotlin's String.equals(other, ignoreCase), handing on to the real one.
package app.codec.hex

object StringCompare {
    @JvmStatic fun equalsIgnoreCase(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}
