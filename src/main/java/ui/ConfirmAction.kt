package ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.nav.PagedSource
import app.ui4.NotificationState
import app.ui4.ignoreNotification
import app.ui4.markAllRead
import com.pelbevex.data.Notification

/**
 * The notification screen's confirmations: mark all loaded notifications read (closing the
 * dialog through [confirmState]), or (variant 8) ignore the [target] thread (closing the dialog
 * through [pendingIgnore]).
 */
class ConfirmAction private constructor(
    private val state: NotificationState,
    private val container: navigation.AppContainer,
    private val context: Context,
    private val confirmState: MutableState<Boolean>?,
    private val pager: PagedSource<Notification>?,
    private val target: Notification?,
    private val pendingIgnore: MutableState<Notification?>?,
    private val variant: Int,
) : () -> Unit {
    constructor(
        state: NotificationState,
        container: navigation.AppContainer,
        confirmState: MutableState<Boolean>,
        pager: PagedSource<Notification>,
        context: Context,
    ) : this(state, container, context, confirmState, pager, null, null, 0)

    constructor(
        target: Notification,
        pendingIgnore: MutableState<Notification?>,
        state: NotificationState,
        container: navigation.AppContainer,
        context: Context,
        variant: Int,
    ) : this(state, container, context, null, null, target, pendingIgnore, variant)

    override fun invoke() {
        if (target != null && pendingIgnore != null) {
            ignoreNotification(target, pendingIgnore, state, container, context)
        } else if (confirmState != null && pager != null) {
            confirmState.value = false
            markAllRead(state, container, pager, context)
        }
    }
}
