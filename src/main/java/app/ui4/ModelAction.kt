package app.ui4

import com.pelbevex.nav.Loader

/**
 * Actions on a screen's loader that R8 merged into one class; [kind] picks the action. 8: the
 * organizations section's reload button, a fresh load of the organization directory; 18: the upload screen's retry
 * of its write target (WriteTargetPanel).
 */
class ModelAction(
    @JvmField val model: Loader<*>,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        8, 18 -> model.refresh(true)
        else -> throw IllegalArgumentException("no model action of kind $kind")
    }
}
