// Stand-in for the invented name app.util.SetUtils: a static holder of the Kotlin standard library's set functions,
// each handing on to the real one (plusElement = kotlin.collections.plus(Set, element)).
package app.util

object SetUtils {
    @JvmStatic
    fun <T> plusElement(set: Set<T>, element: T): Set<T> = set + element
}
