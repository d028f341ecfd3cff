// Stand-in for R8's package x0 (androidx.collection): the real types under their minified names, and their
// minified members as extensions handing on to the real ones.
package x0

typealias c0_2 = androidx.collection.MutableObjectList<Any?>
typealias g0_2 = androidx.collection.MutableScatterMap<Any?, Any?>
typealias h0_2 = androidx.collection.ScatterSet<Any?>
typealias b0_2 = androidx.collection.MutableObjectIntMap<Any?>

/** ScatterSet.isNotEmpty */
fun androidx.collection.ScatterSet<*>.h(): Boolean = isNotEmpty()

/** MutableObjectList.add */
fun androidx.collection.MutableObjectList<Any?>.a(element: Any?): Boolean = add(element)

/** MutableScatterMap.remove */
fun androidx.collection.MutableScatterMap<Any?, Any?>.k(key: Any?): Any? = remove(key)

/** MutableScatterMap.set */
fun androidx.collection.MutableScatterMap<Any?, Any?>.m(key: Any?, value: Any?) = set(key, value)
