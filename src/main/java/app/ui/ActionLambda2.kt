/*
 * Implements a one-argument callback whose work is picked by variant: it places a measured child
 * using a value read from a state, sets click semantics with a description, flips a state and
 * opens a link, stores a chosen item, or adds one list row. The constructor fixes the variant and
 * the two payload slots. invoke then casts those slots and its scope argument to the types that
 * variant expects.
 */
package app.ui

import android.content.Context
import com.pelbevex.data.ProjectField
import com.pelbevex.data.ProjectItem
import app.ui3.IssueUiUtils
import composable.ComposableLambdaInstance
import androidx.compose.ui.layout.Placeable
import layout.PlacementScope
import layout.place
import lists.LazyListScope
import runtime.MutableState
import runtime.State
import screens.TextPairContent
import semantics.AccessibilityAction
import semantics.Semantics
import semantics.SemanticsActions
import semantics.SemanticsReceiver
import semantics.onClick

class ActionLambda2 : Function1<Any?, Any?> {
    val variant: Int
    val flag: Boolean
    val first: Any?
    val second: Any?

    constructor(variant: Int, first: Any?, second: Any?, flag: Boolean) {
        this.variant = variant
        this.flag = flag
        this.first = first
        this.second = second
    }

    /**
     * Takes the state first in its argument list but fills the same four fields as the other
     * constructor; variant 0 reads first as a State.
     */
    constructor(state: State, flag: Boolean, second: Any?, variant: Int) {
        this.variant = variant
        this.first = state
        this.flag = flag
        this.second = second
    }

    /**
     * The scope's type depends on variant, so a scope of the wrong type fails with a
     * ClassCastException; every branch returns Unit.
     */
    override fun invoke(scope: Any?): Any? {
        when (variant) {
            // The fourth place argument is the state's number plus 5 when flag is set: a value of
            // 2 gives 7.0 with flag and 2.0 without it.
            0 -> {
                val offset = first as State
                val placeable = second as Placeable
                (scope as PlacementScope).place(
                    placeable,
                    0,
                    0,
                    (offset.value as Number).toFloat() + (if (flag) 5.0f else 0.0f),
                )
            }
            1 -> {
                val description = first as String
                val target = second as ClickTarget
                val receiver = scope as SemanticsReceiver
                // Only the role depends on flag; the click action and the description are set
                // either way.
                if (flag) {
                    Semantics.setRole(receiver, 0)
                }
                val handler = ClickHandler(target, 0)
                receiver.set(SemanticsActions.onClick, AccessibilityAction(null, handler))
                Semantics.setContentDescription(receiver, description)
            }
            2 -> {
                val visible = first as MutableState
                val context = second as Context
                val text = scope as String
                // The state becomes the opposite of flag before the link opens, so it already holds
                // its new value while the browser starts.
                visible.value = !flag
                // Runs after the state write, so the state already holds its new value when the
                // link opens.
                IssueUiUtils.openInBrowser(context, text)
            }
            3 -> {
                val field = first as ProjectField?
                val selected = second as MutableState
                val item = scope as ProjectItem
                // The item is stored only when flag is set and a field exists; otherwise the
                // selection keeps its old value.
                if (flag && field != null) {
                    selected.value = item
                }
            }
            else -> {
                val label = first as String
                val detail = second as String
                val listScope = scope as androidx.compose.foundation.lazy.LazyListScope
                // With flag false nothing is added, so the list gets no row for this label and
                // detail.
                if (flag) {
                    val content = TextPairContent(label, detail, 1)
                    LazyListScope.item(listScope, null, ComposableLambdaInstance(359380658, content, true), 3)
                }
            }
        }
        return Unit
    }
}
