// Stand-in for the invented name app.util.TextChecks: a static holder of the Kotlin standard library's text
// functions, each handing on to the real one (startsWith = kotlin.text.startsWith(String, prefix, ignoreCase)).
package app.util

object TextChecks {
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
