/*
 * A single function object serves two purposes, and mode selects between them. Mode 0 casts its
 * argument to a back-stack entry, wraps that entry's screen, and assembles a DeviceAuthFlow,
 * passing descending to two of its handlers. Any other mode sets a semantics description on the
 * receiver that names the current order and the order a tap switches to.
 */
package app.ui4

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.i18n.Strings
import app.nav.Api2 as NavigationEntry
import app.ui.SignInCoroutine
import app.ui2.RetryDelayer

/** Mode 0 builds the flow for a navigation entry; mode 1 describes the sort order for accessibility. */
internal class SortOptionLambda(
    private val mode: Int,
    private val descending: Boolean,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any = when (mode) {
        0 -> {
            val entry = NavigationEntry((value as app.nav.BackStackEntry).screen)
            DeviceAuthFlow(
                entry.scope,
                WidgetLoadAction(1, null, 0),
                RetryDelayer(2, null, 1),
                DeviceAuthSignInHandler(entry, descending, null),
                SignInCoroutine(entry, descending, null),
                SettingsDefaultProvider(25),
            )
        }
        else -> {
            val receiver = value as SemanticsPropertyReceiver
            f4.x_2.c(
                receiver,
                Strings.text(
                    if (descending) "倒序，点按改为正序"
                    else "正序，点按改为倒序"
                ),
            )
            // Returns Unit because the function type requires a non-null result of type Any.
            Unit
        }
    }
}
