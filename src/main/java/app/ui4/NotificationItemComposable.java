/*
 * Composable lambda that redraws NotificationUiKt.NotificationsScreen for one notification from
 * thirteen captured values: the notification, a NotificationState, the read, selected, pending and
 * busy flags, and seven callbacks. Nothing is computed here. The values pass through in
 * constructor order, with g2.s_2.M($$changed | 1) as the flags, and the received int is discarded.
 */
package app.ui4;

import com.pelbevex.data.Notification;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class NotificationItemComposable implements Function2 {
    public final int $$changed;
    public final Notification notification;
    public final boolean isBusy;
    public final boolean isPending;
    public final boolean isRead;
    public final boolean isSelected;
    /**
     * The seven callbacks are stored as given and handed on; this class never invokes any of them.
     */
    public final Function0 onDone;
    public final Function0 onIgnore;
    public final Function0 onMarkRead;
    public final Function0 onOpen;
    public final Function0 onRemove;
    public final Function0 onToggleSelect;
    public final Function0 onUnsubscribe;
    public final NotificationState state;

    /**
     * The constructor and NotificationsScreen take the booleans and callbacks in the same order.
     * Swapping two same-typed arguments, such as onIgnore and onDone, would still compile but send
     * a tap to the wrong handler.
     */
    public NotificationItemComposable(Notification notification, boolean isRead, NotificationState notificationState, boolean isSelected, boolean isPending, boolean isBusy, Function0 onOpen, Function0 onMarkRead, Function0 onRemove, Function0 onToggleSelect, Function0 onIgnore, Function0 onDone, Function0 onUnsubscribe, int changed) {
        this.notification = notification;
        this.isRead = isRead;
        this.state = notificationState;
        this.isSelected = isSelected;
        this.isPending = isPending;
        this.isBusy = isBusy;
        this.onOpen = onOpen;
        this.onMarkRead = onMarkRead;
        this.onRemove = onRemove;
        this.onToggleSelect = onToggleSelect;
        this.onIgnore = onIgnore;
        this.onDone = onDone;
        this.onUnsubscribe = onUnsubscribe;
        this.$$changed = changed;
    }

    @Override // mc.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int i = g2.s_2.M(this.$$changed | 1);
        NotificationUiKt.NotificationsScreen(this.notification, this.isRead, this.state, this.isSelected, this.isPending, this.isBusy, this.onOpen, this.onMarkRead, this.onRemove, this.onToggleSelect, this.onIgnore, this.onDone, this.onUnsubscribe, composer, i);
        return Unit.INSTANCE;
    }
}
