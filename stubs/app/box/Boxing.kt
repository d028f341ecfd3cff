// Stand-in for the invented name app.box.Boxing: kotlin.coroutines.jvm.internal.boxInt (Boxing.kt), which Kotlin keeps
// @PublishedApi internal, so the one member called boxes the int the same way.
package app.box

object Boxing {
    /** kotlin.coroutines.jvm.internal.boxInt(value) */
    @JvmStatic
    fun box(value: Int): Any = Integer.valueOf(value)
}
