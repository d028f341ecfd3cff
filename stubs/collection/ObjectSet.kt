// Stand-in for the invented name collection.ObjectSet: androidx.collection.MutableScatterSet, whose elements and
// metadata arrays the library keeps internal. Plain stand-in with only the members app/ui2/ActionLambda.kt's
// library cases (which the app never runs) use.
package collection

abstract class ObjectSet {
    abstract val elements: Array<Any?>
    abstract val metadata: LongArray
    abstract fun add(element: Any?): Boolean
}
