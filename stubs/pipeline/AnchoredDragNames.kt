// Stand-in for the minified names v_2, o_2 and n_2 that pipeline/CommentSubmitCoroutine.kt case 0 uses unqualified
// (R8's names in material3.internal, the package that case came from): material3's internal AnchoredDraggableState
// (v_2; Kotlin code outside material3 cannot name that class, so it stands as Any and its anchors are read through
// reflection), the private inputs lambda { anchors } of its anchoredDrag (o_2) and the private restartable(inputs,
// block) of its AnchoredDraggable.kt (n_2.g, a plain stand-in that runs block once with the current inputs). They
// serve only library case 0 of that file, which the app never runs.
package pipeline

/** androidx.compose.material3.internal.AnchoredDraggableState (internal to material3). */
typealias v_2 = Any

/** anchoredDrag's inputs lambda { anchors }. */
class o_2(private val state: v_2, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.javaClass.getMethod("getAnchors").invoke(state)
}

object n_2 {
    /** restartable(inputs, block); [block] is a suspend (inputs) -> Unit (compiled form: a Function2). */
    @JvmStatic
    suspend fun g(inputs: () -> Any?, block: Any?) {
        @Suppress("UNCHECKED_CAST")
        (block as suspend (Any?) -> Any?)(inputs())
    }
}
