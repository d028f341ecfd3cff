package vb

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.pelbevex.data.User
import compiled.composed

/*
 * Restart entries named by the restart lambdas of this package (ActivityRowContent, ChartContent and
 * ProfileDialogContent kinds 0 and 1): what a composable's restart scope calls to compose it again with the same
 * arguments. No code of the app builds those lambdas (the composables that would register them are not in the
 * tree), so these restarts never run and the bodies they would draw again are not known; each composes nothing.
 */
object ActivityUtils {
    /** ActivityRowContent: a row of a [text], a [value], and whether it is [highlighted]. */
    @JvmStatic
    fun ActivityRow(text: String, value: Float, modifier: Modifier?, highlighted: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composed(composer, changed) {}

    /** ChartContent: a chart of two series of values over [labels], with their colours and labels. */
    @JvmStatic
    fun Chart(
        labels: List<*>,
        primaryValues: List<*>,
        secondaryValues: List<*>,
        primaryColor: Long,
        secondaryColor: Long,
        modifier: Modifier?,
        primaryLabel: String?,
        secondaryLabel: String?,
        composer: Composer,
        changed: Int,
    ) = composed(composer, changed) {}

    /** ProfileDialogContent kind 0: a section of a map's entries. */
    @JvmStatic
    fun MapSection(entries: Map<*, *>, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        composed(composer, changed) {}

    /** ProfileDialogContent kind 1: a row of a [user] with a text. */
    @JvmStatic
    fun UserRow(user: User, text: String?, composer: Composer, changed: Int, defaults: Int) = composed(composer, changed) {}
}
