/*
 * Forces a refresh on the loader by calling refresh(true); every kind value takes the same path.
 */
package app.ui4

import app.nav.AnyTaskRunner as Loader

class ReloadFunction(
    private val loader: Loader,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke(): Unit =
        when (kind) {
            0 -> loader.refresh(true)
            1 -> loader.refresh(true)
            else -> {
                loader.refresh(true)
            }
        }
}
