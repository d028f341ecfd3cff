package ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection
import app.ui3.IssueUiUtils

/**
 * The shared screen pieces as the notification screen calls them (compiled form: composer and
 * changed flags last); each hands on to the one [IssueUiUtils] holds.
 */
object Ui {
    @JvmStatic
    fun icon(icon: Int, tint: Color, size: Float, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IssueUiUtils.icon(icon, tint, size, modifier, description, composer, changed, defaults)

    @JvmStatic
    fun icon(icon: Int, tint: Long, size: Float, modifier: Modifier?, description: String?, composer: Composer, changed: Int, defaults: Int) =
        IssueUiUtils.icon(icon, tint, size, modifier, description, composer, changed, defaults)

    @JvmStatic
    fun textButton(label: String, color: Long, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        IssueUiUtils.textButton(label, color, onClick, composer, changed, defaults)

    @JvmStatic
    fun relativeTime(timestamp: String?): String = IssueUiUtils.relativeTime(timestamp)

    @JvmStatic
    fun currentContext(composer: Composer): Context = IssueUiUtils.currentContext(composer)

    @JvmStatic
    fun countBadge(count: Int, changed: Int, composer: Composer, modifier: Modifier?) =
        IssueUiUtils.CountBadge(count, changed, composer, modifier)

    @JvmStatic
    fun toast(context: Context, message: CharSequence?) = IssueUiUtils.showToast(context, message)

    /**
     * The screen scaffold: [title] and [subtitle] in the top bar with [actions] at its end, a
     * progress line while [loading], and [content] below; [contentPadding] is the space kept
     * around the content on top of the bars.
     */
    @JvmStatic
    fun screen(
        title: String, subtitle: String?, loading: Boolean, actions: Any?, bottomBar: Any?, floatingButton: Any?,
        contentPadding: PaddingValues?, onBack: Function0<*>?, onTitleClick: Function0<*>?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = compiled.composed(composer, changed) {
        val actionsSlot: (@Composable RowScope.() -> Unit)? = if (actions == null) null else ({ Slot(actions, this) })
        val bottomSlot: (@Composable () -> Unit)? = if (bottomBar == null) null else ({ Slot(bottomBar) })
        val floatingSlot: (@Composable () -> Unit)? = if (floatingButton == null) null else ({ Slot(floatingButton) })
        val back: (() -> Any?)? = if (onBack == null) null else ({ onBack.invoke() })
        val titleClick: (() -> Any?)? = if (onTitleClick == null) null else ({ onTitleClick.invoke() })
        IssueUiUtils.ScreenScaffold(
            title, subtitle, loading, actionsSlot, bottomSlot, floatingSlot, contentPadding?.let(::insetsOf), back, titleClick,
        ) { padding: PaddingValues -> Slot(content, padding) }
    }

    /**
     * Runs a slot that takes a receiver or a value. A remembered composable lambda is called
     * through its own invoke: a cast to the composable function type checks the arity, and the
     * lambda object counts as a Function2 first.
     */
    @Composable
    private fun <T> Slot(slot: Any, receiver: T) {
        @Suppress("UNCHECKED_CAST")
        if (slot is ComposableLambda) slot.invoke(receiver, currentComposer, 0) else (slot as @Composable (T) -> Unit)(receiver)
    }

    /** Runs a slot without parameters. */
    @Composable
    private fun Slot(slot: Any) {
        @Suppress("UNCHECKED_CAST")
        (slot as @Composable () -> Unit)()
    }

    private fun insetsOf(padding: PaddingValues): WindowInsets = WindowInsets(
        padding.calculateStartPadding(LayoutDirection.Ltr),
        padding.calculateTopPadding(),
        padding.calculateEndPadding(LayoutDirection.Ltr),
        padding.calculateBottomPadding(),
    )
}
