package c2

/**
 * Click actions of the app's sheets, merged into one class; [id] selects the action. 11: the
 * filter sheet's cancel button, which hands on to [callback] (the sheet's onDismiss).
 */
class x4_2(
    @JvmField val callback: Function0<*>,
    @JvmField val id: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        11 -> callback()
        else -> throw IllegalArgumentException("no action of id $id")
    }
}
