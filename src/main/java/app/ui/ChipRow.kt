package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import compiled.composed

/*
 * Restart entry named by app.ui.DraftLambda kind 2: what the restart scope of that row calls to compose it again with
 * the same arguments. No code of the app builds a DraftLambda, so this restart never runs and the row it would draw
 * again is not known; it composes nothing.
 */
object ChipRow {

    /** app.ui.DraftLambda kind 2: three composable slots, a fourth slot, a flag and two taps. */
    @JvmStatic
    fun chipRow(
        first: ComposableLambda?, second: ComposableLambda?, third: ComposableLambda?, content: Function2<*, *, *>?,
        flag: Boolean, onClick: Function0<*>?, onSecondary: Function0<*>?, composer: Composer, changed: Int,
    ) = composed(composer, changed) {}
}
