// Stand-in for the invented name app.text.StringUtils: a static holder of the Kotlin standard library's text checks as
// app/core/DispatchRunnable.kt (kind 13) calls them, each handing on to the real one (isBlank = kotlin.text.isBlank).
package app.text

object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
