/*
 * Three callbacks over a notification state, selected at construction. Selector 0 sets the
 * refreshing flag, and any value other than 0 and 1 returns that flag's current value. Selector 1
 * builds a LocalNotifications object from the live read, unread and done lists and a map of
 * pending done snapshots read once at the start. Any id present in that map is decided by the map
 * rather than by the live lists.
 */
package app.ui4;

import com.pelbevex.data.LocalNotifications;
import com.pelbevex.data.Notification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class NotificationsSnapshotCallback implements kotlin.jvm.functions.Function0 {
    public final int title;
    public final NotificationState viewModel;

    public NotificationsSnapshotCallback(NotificationState viewModel, int selector) {
        this.title = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.title) {
            case 0:
                this.viewModel.isRefreshing().setValue(Boolean.TRUE);
                return zb.z_2.a;
            case 1: {
                NotificationState state = this.viewModel;
                // The pending map is read once here and used by every filter below, so all three
                // lists are checked against the same set of ids.
                Map pendingMap = state.getPendingSnapshots().toMap();
                androidx.compose.runtime.snapshots.SnapshotStateList readSet = state.getRead();
                ArrayList filter1 = new ArrayList<>();
                ListIterator readIter = readSet.listIterator();
                // Keeps only the read ids that have no pending entry. The ids that do have one are
                // decided by the map loop that follows.
                while (true) {
                    java.util.ListIterator it = (java.util.ListIterator) readIter;
                    if (!it.hasNext()) {
                        break;
                    }
                    Object item = it.next();
                    if (!pendingMap.containsKey((String) item)) {
                        filter1.add(item);
                    }
                }
                LinkedHashMap mapFilter1 = new LinkedHashMap<>();
                java.util.Map pending = (java.util.Map) pendingMap;
                Iterator entryIter = pending.entrySet().iterator();
                while (true) {
                    Iterator entries = entryIter;
                    if (!entries.hasNext()) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) entries.next();
                    // Pending entries whose snapshot reports wasRead are added back as read ids.
                    // The other pending ids are dropped from the read side.
                    if (((DoneSnapshot) entry.getValue()).getWasRead()) {
                        mapFilter1.put(entry.getKey(), entry.getValue());
                    }
                }
                // For example, read [a, b] with pending {b: wasRead false, c: wasRead true} gives
                // filter1 [a] and map keys [c], and these two are what the helper receives.
                ArrayList readIds = ac.o_2.I0(filter1, (Iterable) mapFilter1.keySet());
                androidx.compose.runtime.snapshots.SnapshotStateList unreadSet = state.getUnread();
                ArrayList filter2 = new ArrayList<>();
                ListIterator unreadIter = unreadSet.listIterator();
                while (true) {
                    java.util.ListIterator it = (java.util.ListIterator) unreadIter;
                    if (!it.hasNext()) {
                        break;
                    }
                    Object item = it.next();
                    if (!pendingMap.containsKey((String) item)) {
                        filter2.add(item);
                    }
                }
                LinkedHashMap mapFilter2 = new LinkedHashMap<>();
                Iterator entryIter2 = pending.entrySet().iterator();
                while (true) {
                    Iterator entries = entryIter2;
                    if (!entries.hasNext()) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) entries.next();
                    // The unread side follows the same pattern, but the pending entries it keeps
                    // are those whose snapshot reports wasRetained.
                    if (((DoneSnapshot) entry.getValue()).getWasRetained()) {
                        mapFilter2.put(entry.getKey(), entry.getValue());
                    }
                }
                ArrayList unreadIdsList = ac.o_2.I0(filter2, (Iterable) mapFilter2.keySet());
                List truncatedRead = ac.o_2.T0(5000, readIds);
                List truncatedUnread = ac.o_2.T0(5000, unreadIdsList);
                androidx.compose.runtime.snapshots.SnapshotStateList doneSet = state.getDone();
                ArrayList filter5 = new ArrayList<>();
                ListIterator doneIter = doneSet.listIterator();
                while (true) {
                    java.util.ListIterator it = (java.util.ListIterator) doneIter;
                    if (!it.hasNext()) {
                        break;
                    }
                    Object item = it.next();
                    // Done items are Notification objects, so the pending check uses getId().
                    // Unlike the read and unread sides, no pending entries are added back here.
                    if (!pendingMap.containsKey(((Notification) item).getId())) {
                        filter5.add(item);
                    }
                }
                List chunkedDone = ac.o_2.S0(filter5, 500);
                androidx.compose.runtime.snapshots.SnapshotStateList knownSet = state.getKnown();
                // getClass() throws NullPointerException on a null list, so a missing known or
                // ignored list stops the build here instead of later.
                knownSet.getClass();
                java.util.List knownFiltered = v2.u_2.f(knownSet).c;
                androidx.compose.runtime.snapshots.SnapshotStateList ignoredSet = state.getIgnored();
                ignoredSet.getClass();
                java.util.List ignoredFiltered = v2.u_2.f(ignoredSet).c;
                LocalNotifications result = new LocalNotifications(truncatedRead, truncatedUnread, chunkedDone, knownFiltered, ignoredFiltered);
                return result;
            }
            default:
                Boolean refreshing = (Boolean) this.viewModel.isRefreshing().getValue();
                // getClass() likewise fails with NullPointerException if the refreshing state
                // holds null instead of a Boolean.
                refreshing.getClass();
                return refreshing;
        }
    }
}
