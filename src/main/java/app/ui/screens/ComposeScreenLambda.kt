/*
 * Gathers three small lambda bodies into one three-argument function class, where kind chooses the
 * body and receiver and flag are the values it closes over. Kind 1 runs directly as a layout
 * measure step; kinds 0 and 2 go through a composable wrapper into content, one adding a cached
 * draw modifier and one emitting a toolbar button.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.functions.Function3 as ComposeContentFunction
import com.pelbevex.data.Session
import app.ui4.DiscussionComponents

class ComposeScreenLambda(val kind: Int, val receiver: Any?, val flag: Boolean) : ComposeContentFunction<Any?, Any?, Any?, Any?> {
    /**
     * Builds the kind 2 toolbar body around a navigator.
     */
    constructor(navigator: app.nav.NavigationController, flag: Boolean) : this(2, navigator, flag)
    // kind picks the lambda body to run; receiver and flag are the values that body closes over.
    // Kind 1 is a plain measure callback of its three arguments; kinds 0 and 2 are composable bodies of one
    // receiver (arg1), which get the composer and the changed flags as arg2 and arg3, as a compiled composable
    // lambda does.
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
    ): Any? {
        // Every kind other than 1 takes the composable path and returns here, keeping only the
        // lowest bit of arg3 as the changed flags.
        if (kind != 1) {
            val body: @androidx.compose.runtime.Composable () -> Any? = { content(arg1) }
            @Suppress("UNCHECKED_CAST")
            return (body as (androidx.compose.runtime.Composer, Int) -> Any?)(arg2 as androidx.compose.runtime.Composer, (arg3 as Int) and 1)
        }
        return when (kind) {
            1 -> {
                val measure = arg1 as MeasureScope
        val measurables = arg2 as Measurable
        val constraints = arg3 as Constraints
        val stateHolder = receiver as State<*>
        // The single child is measured with the incoming constraints and the layout takes its
        // exact size; placement is left to ActionLambda2 with the state, flag and placeable.
        val placeable = measurables.measure(constraints)
        measure.layout(
            width = placeable.width,
            height = placeable.height,
            alignmentLines = emptyMap(),
            placementBlock = app.ui.ActionLambda2(stateHolder, flag, placeable, 0) as (androidx.compose.ui.layout.Placeable.PlacementScope) -> Unit
        )
            }
            else -> Unit
        }
    }

    @androidx.compose.runtime.Composable
    private fun content(arg1: Any?): Any? {
        return when (kind) {
            0 -> {
                val modifier = arg1 as Modifier
                @Suppress("UNCHECKED_CAST") val onClick = receiver as kotlin.jvm.functions.Function0<kotlin.Unit>
                val dimens = DiscussionComponents.LocalColorToken.current
        val edgeColor = dimens.value
        // The draw factory is rebuilt when the edge color, the click callback or the flag changes,
        // so drawWithCache gets a new block only then.
        val onDraw = remember(edgeColor,onClick,flag) { HighlightLambda(edgeColor,onClick,flag) }
        modifier.drawWithCache(onDraw)
            }
            else -> {
                val arg1 = arg1 as RowScope
        val navigator = receiver as app.nav.NavigationController
        // The add button appears only when flag is true and a session token exists; otherwise the
        // body emits nothing.
        if (flag && Session.token != null) {
        val add = remember(navigator) { app.background.NavigationAction(navigator, 5) }
        app.ui3.IssueUiUtils.IconButton(icon = com.pelbevex.R.drawable.oc_plus, onClick = add, contentDescription = app.i18n.Strings.translate("新建 Gist"))
        }
        Unit
            }
        }
    }
}
