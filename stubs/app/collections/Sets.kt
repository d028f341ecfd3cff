// Stand-in for the invented name app.collections.Sets: kotlin.collections.SetsKt.setOf(element), handing on to the
// real one.
package app.collections

object Sets {
    /** setOf(element) */
    @JvmStatic
    fun <T> of(element: T): Set<T> = setOf(element)
}
