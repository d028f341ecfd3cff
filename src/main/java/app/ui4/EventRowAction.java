/*
 * Composes a push summary card for the captured owner, name and event; every kind value leads to
 * the same call.
 */
package app.ui4;

import com.pelbevex.data.Event;

public final class EventRowAction implements kotlin.jvm.functions.Function2 {
    public final String owner;
    public final String name;
    public final Event event;
    public final int index;
    public final int kind;

    /**
     * Despite its name, index is not a list position: invoke ORs it with 1 and passes the result
     * through g2.s_2.M as the card's last argument.
     */
    public EventRowAction(String owner, String name, Event event, int i, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.name = name;
        this.event = event;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer;
        switch (this.kind) {
            case 0:
                composer = (androidx.compose.runtime.Composer) obj;
                ProfileComposables.PushSummaryCard(this.owner, this.name, this.event, composer, g2.s_2.M(this.index | 1));
                break;
            default:
                composer = (androidx.compose.runtime.Composer) obj;
                ProfileComposables.PushSummaryCard(this.owner, this.name, this.event, composer, g2.s_2.M(this.index | 1));
                break;
        }
        return zb.z_2.a;
    }
}
