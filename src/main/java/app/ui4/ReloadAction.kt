package app.ui4

import com.pelbevex.nav.AnyLoader

/**
 * A retry button's action: loads [loader]'s value again, as the user asked for it. [kind] tells
 * merged call sites apart (0: the pull request file list's inline comments).
 */
class ReloadAction(
    private val loader: AnyLoader,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        loader.refresh(true)
    }
}
