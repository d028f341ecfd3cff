// Stand-in for the invented name app.codec.hex.StringUtils: Kotlin's CharSequence.isBlank(), handing on to the real one.
package app.codec.hex

object StringUtils {
    @JvmStatic fun isBlank(s: String): Boolean = s.isBlank()
}
