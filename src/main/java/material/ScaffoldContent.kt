package material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import compiled.composed

/*
 * Restart entry named by app.ui.DraftLambda kind 3: what the restart scope of that column section calls to compose it
 * again with the same arguments. No code of the app builds a DraftLambda, so this restart never runs and the section
 * it would draw again is not known (no library composable takes these arguments); it composes nothing.
 */
object ScaffoldContent {

    /** app.ui.DraftLambda kind 3: a flag and its tap, the modifier, the column it sits in, an alignment and two slots. */
    @JvmStatic
    fun content(
        flag: Boolean, onClick: Function0<*>?, modifier: Modifier?, scope: ColumnScope?, alignment: Alignment?,
        content: Function3<*, *, *, *>?, slot: ComposableLambda?, composer: Composer, changed: Int,
    ) = composed(composer, changed) {}
}
