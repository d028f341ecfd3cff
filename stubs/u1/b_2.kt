// Stand-in for R8's name u1.b_2: the two lambdas the toolbar provider's private createActionModeCallback hands to its
// callback, kind 0 the menu data of the data provider and kind 1 its content bounds (the library reads those through
// its private snapshot observer and the provider's coordinates, which this stand-in does not have: Rect.Zero).
// A plain stand-in: it serves only library case 2 of pipeline/CommentSubmitCoroutine.kt (the toolbar provider's showTextContextMenu), which the app never runs.
package u1

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.ui.geometry.Rect

class b_2(@Suppress("UNUSED_PARAMETER") host: g_2, private val provider: TextContextMenuDataProvider, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 0) provider.data() else Rect.Zero
}
