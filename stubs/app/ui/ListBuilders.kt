// Stand-in for the invented name app.ui.ListBuilders: kotlin.collections createListBuilder() and build(builder)
// (what buildList compiles to), handing on to the real ones through a.a_2, the R8 name of the same statics.
package app.ui

object ListBuilders {
    /** CollectionsKt.createListBuilder() */
    @JvmStatic fun create(): MutableList<Any?> = a.a_2.t()

    /** CollectionsKt.build(builder) */
    @JvmStatic fun build(builder: MutableList<Any?>): List<Any?> = a.a_2.k(builder)
}
