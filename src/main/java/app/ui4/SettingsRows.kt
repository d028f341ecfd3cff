package app.ui4

import androidx.compose.runtime.Composer
import compiled.composed

/*
 * Restart entries named by app.menu.ScreenLambda kinds 6 and 7: what the restart scope of the LinkRow and
 * EditRow rows calls to compose them again with the same arguments. No code of the app composes either row
 * (nothing builds those kinds), so these restarts never run and the rows they would draw again are not known;
 * each composes nothing.
 */
object SettingsRows {

    /** app.menu.ScreenLambda kind 6: four texts and a line range. */
    @JvmStatic
    fun LinkRow(first: String?, second: String?, third: String?, fourth: String?, lines: IntRange?, composer: Composer, changed: Int) =
        composed(composer, changed) {}

    /** app.menu.ScreenLambda kind 7: three texts, the tap callback and the change callback. */
    @JvmStatic
    fun EditRow(
        first: String?,
        second: String?,
        third: String?,
        onClick: Function0<*>?,
        onChange: Function1<*, *>?,
        composer: Composer,
        changed: Int,
    ) = composed(composer, changed) {}
}
