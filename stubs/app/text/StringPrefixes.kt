// Stand-in for the invented name app.text.StringPrefixes: the Kotlin standard library's String.startsWith(prefix,
// ignoreCase) as app/core/DispatchRunnable.kt (kind 13) calls it, handing on to the real one.
package app.text

object StringPrefixes {
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
