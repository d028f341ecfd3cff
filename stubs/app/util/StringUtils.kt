// Stand-in for the invented name app.util.StringUtils: a static holder of the Kotlin standard library's text checks,
// each handing on to the real one (isNullOrBlank = kotlin.text.isNullOrBlank).
package app.util

object StringUtils {
    @JvmStatic
    fun isNullOrBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
