package app.ui4

import com.pelbevex.nav.Loader

/**
 * Actions on a screen's loader that R8 merged into one class; [kind] picks the action. 8: the
 * organizations section's reload button, a fresh load of the organization directory.
 */
class ModelAction(
    @JvmField val model: Loader<*>,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        8 -> model.refresh(true)
        else -> throw IllegalArgumentException("no model action of kind $kind")
    }
}
