package components

/** A click that hands one captured value to a callback; kind 3: a directory chip of app.ui4.DirectoryPicker. */
class CallbackAction3(private val callback: Function1<*, *>, private val value: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (callback as (Any?) -> Any?)(value)
            }
            else -> throw IllegalStateException("no action $kind")
        }
    }
}
