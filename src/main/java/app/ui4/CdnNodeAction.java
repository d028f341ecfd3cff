/*
 * Runs one CDN node action when invoked: kind 0 passes the node's id to Net.setManual, and any
 * other kind passes the same id to Net.removeCustom. Both paths return Unit.
 */
package app.ui4;

import com.pelbevex.data.CdnNode;
import com.pelbevex.data.Net;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CdnNodeAction implements Function0 {
    public final int kind;
    public final CdnNode node;

    public CdnNodeAction(CdnNode cdnNode, int i) {
        this.kind = i;
        this.node = cdnNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Net.INSTANCE.setManual(this.node.getId());
                return Unit.INSTANCE;
            default:
                Net.INSTANCE.removeCustom(this.node.getId());
                return Unit.INSTANCE;
        }
    }
}
