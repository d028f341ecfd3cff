package app.activity

import android.content.ClipboardManager
import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import app.nav.LinkRouter
import app.nav.NavigationController

/**
 * Looks at the clipboard while the app is in front (posted on a clip change, on window focus and on resume): a
 * GitHub link there that the app can open ([LinkRouter]) is offered in [offer], once per link.
 */
class ViewRunnable(
    private val lifecycle: Lifecycle,
    private val view: View,
    private val scope: DisposableEffectScope,
    private val navigation: NavigationController,
    private val clipboard: ClipboardManager,
    private val offer: MutableState<*>,
) : Runnable {
    private var seen: String? = null

    override fun run() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || !view.hasWindowFocus()) return
        val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(view.context)?.toString()?.trim()
        if (text.isNullOrEmpty() || text == seen) return
        seen = text
        val screen = LinkRouter.resolve(text) ?: return
        @Suppress("UNCHECKED_CAST")
        (offer as MutableState<Any?>).value = screen
    }
}

/** Runs [check] again each time the app comes back to the front (kind 2: the clipboard's link offer). */
class ClipObserver(private val kind: Int, private val view: View, private val check: Runnable) : androidx.lifecycle.LifecycleEventObserver {
    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) view.post(check)
    }
}
