/*
 * Action with two unrelated jobs that share the untyped slots arg1 to arg5. The first constructor
 * stores owner, repo, ref, path and file name; its kinds 0 and 1 build an address with
 * NetKt.repoFileDownloadUrl and start AvatarImage.downloadFile. The second constructor sets kind
 * 2, which keeps the notifications whose ids are selected, refreshes them with the Done filter,
 * and then clears busy and the selection.
 */
package app.ui4;

import android.content.Context;

import app.nav.Api2;
import app.ui3.AvatarImage;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import com.pelbevex.data.NetKt;
import com.pelbevex.data.Notification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class RepoFileDownloadAction implements Function0 {
    public final int kind;
    public final Context context;
    /**
     * What arg1 to arg5 hold depends on the constructor. Invoke casts them back according to kind,
     * so the kind must match the constructor that stored them.
     */
    public final Serializable arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final boolean flag;
    public final Object arg5;

    public RepoFileDownloadAction(Context context, String owner, String repo, String ref, String path,
                                  boolean flag, String fileName, int kind) {
        this.kind = kind;
        this.context = context;
        this.arg1 = owner;
        this.arg2 = repo;
        this.arg3 = ref;
        this.arg4 = path;
        this.flag = flag;
        this.arg5 = fileName;
    }

    public RepoFileDownloadAction(boolean flag, ArrayList list, SnapshotStateList ids, NotificationState pd,
                                  Api2 apiRef, Context context, MutableState busy) {
        this.kind = 2;
        this.flag = flag;
        this.arg1 = list;
        this.arg2 = ids;
        this.arg3 = pd;
        this.arg4 = apiRef;
        this.arg5 = busy;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                String url = NetKt.repoFileDownloadUrl((String) arg1, (String) arg2,
                        (String) arg3, (String) arg4, flag);
                AvatarImage.downloadFile(context, url, (String) arg5, flag, null);
                break;
            case 1:
                url = NetKt.repoFileDownloadUrl((String) arg1, (String) arg2,
                        (String) arg3, (String) arg4, flag);
                AvatarImage.downloadFile(context, url, (String) arg5, flag, null);
                break;
            default:
                // When flag is false, kind 2 does nothing.
                if (flag) {
                    Kind filter = Kind.Done;
                    SnapshotStateList ids = (SnapshotStateList) arg2;
                    ArrayList selected = new ArrayList<>();
                    // Keeps, in list order, every Notification whose id appears in ids. For
                    // example, ids {b} over items a, b and c selects only b.
                    Iterator<Object> it = ((ArrayList) arg1).iterator();
                    while (it.hasNext()) {
                        Object item = it.next();
                        if (ids.contains(((Notification) item).getId())) {
                            selected.add(item);
                        }
                    }
                    NotificationUiKt.refreshNotifications((NotificationState) arg3,
                            (Api2) arg4, context, filter, selected);
                    ((MutableState) arg5).setValue(false);
                    // The selection is emptied only after refreshNotifications has received the
                    // filtered copy. That copy is a separate list, so clearing ids does not change
                    // it.
                    ids.clear();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
