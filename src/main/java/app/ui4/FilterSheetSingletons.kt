package app.ui4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.i18n.Strings

/** The filter sheet's fixed button labels, built once (they capture nothing). */
object FilterSheetSingletons {
    private val reset: @Composable RowScope.() -> Unit = { Text(Strings.get("\u91cd\u7f6e")) }

    private val dismiss: @Composable RowScope.() -> Unit = { Text(Strings.get("\u53d6\u6d88")) }

    /** Label of the reset button. */
    @JvmField
    val resetContent: ComposableLambda = composableLambdaInstance(-1458317542, false, reset)

    /** Label of the cancel button. */
    @JvmField
    val dismissContent: ComposableLambda = composableLambdaInstance(1318046201, false, dismiss)
}
