/*
 * Suspending callback whose kind picks one of four tasks. A widget resize or widget action
 * forwards the scope to WidgetReceiver. A reaction toggle is passed to GitHub and its result
 * returned. A state load fills a ProduceStateScope. The slots holder, first and second are cast
 * per kind, and number serves as widget id, issue number or expected value depending on the
 * branch.
 */
package app.navigation

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import com.pelbevex.data.Comment
import com.pelbevex.data.GitHub
import kotlinx.coroutines.CoroutineScope

class WidgetActionCoroutine : suspend (Any?) -> Any? {

    // 0: widget options change, 1: widget action, 2: reaction toggle, else: state load
    @JvmField
    val kind: Int

    @JvmField
    val number: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val holder: Any?

    constructor(number: Int, loader: suspend () -> Any?, currentNumber: State<*>) {
        // The loader constructor always sets kind 3, so this object takes the state-load branch.
        kind = 3
        this.number = number
        first = loader
        second = currentNumber
        holder = null
    }

    /**
     * The general constructor leaves slot meaning to the chosen kind. For kinds 0 and 1, holder
     * must be a WidgetReceiver and first a Context.
     */
    constructor(holder: Any?, first: Any?, number: Int, second: Any?, kind: Int) {
        this.kind = kind
        this.holder = holder
        this.first = first
        this.number = number
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as CoroutineScope
                val receiver = holder as WidgetReceiver
                val context = first as Context
                val options = second as Bundle
                receiver.resizeWidget(scope, context, number, options)
                return Unit
            }
            1 -> {
                val scope = arg as CoroutineScope
                val receiver = holder as WidgetReceiver
                val context = first as Context
                val action = second as String
                receiver.runWidgetAction(scope, context, number, action)
                return Unit
            }
            2 -> {
                // The argument is the reaction string. The owner and repo come from holder and
                // first, and the comment id comes from the Comment in second.
                val reaction = arg as String
                val hub = GitHub
                val owner = holder as String
                val repo = first as String
                val id = (second as Comment).id
                val commentId: Long? = id
                // Unlike the other kinds, this one returns the result of toggleReaction rather
                // than Unit.
                return hub.toggleReaction(owner, repo, number, commentId, reaction)
            }
            else -> {
                val target = arg as ProduceStateScope<Any?>
                val currentNumber = second as State<*>
                val emptyValues: List<Any?> = emptyList()
                // The load is skipped when the current value already equals number. For example,
                // with number 5, a current value of 5 returns at once, while 6 runs the loader.
                if ((currentNumber.value as Number).toInt() == number) {
                    return Unit
                }
                val loader = first as suspend () -> Any?
                val loaded = loader.invoke()
                // Whatever the loader returns is published into the produce-state target, which
                // recomposes its readers.
                target.value = loaded
                return Unit
            }
        }
    }
}
