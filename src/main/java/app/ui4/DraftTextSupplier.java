/*
 * Supplies the starting title or body for a draft editor from DraftController's initial draft,
 * substituting fallback under a per-kind condition, and hands each result to g2.s_2.A.
 */
package app.ui4;

import com.pelbevex.data.DraftController;

public final class DraftTextSupplier implements kotlin.jvm.functions.Function0 {
    // Selects which initial value this instance supplies.
    public final int kind;
    public final DraftController controller;
    public final String fallback;

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 test the stored text itself with uc.m_2.P, while kinds 2 and 3 ask
        // getEmpty of the whole initial draft. With getEmpty false, kind 2 returns the stored
        // title even when uc.m_2.P would hold for it.
        switch (this.kind) {
            case 0: {
                String s = this.controller.getInitial().getTitle();
                String string = s;
                String string2 = uc.m_2.P(string) ? this.fallback : s;
                return g2.s_2.A(string2);
            }
            case 1: {
                String s = this.controller.getInitial().getBody();
                String string = s;
                String string2 = uc.m_2.P(string) ? this.fallback : s;
                // The body is wrapped in an androidx.compose.ui.text.input.TextFieldValue text value built with 0L and 6.
                return g2.s_2.A(n4.TextFieldValueCtor.create(string2, 0L, 6));
            }
            case 2: {
                DraftController draftController = this.controller;
                return g2.s_2.A(draftController.getInitial().getEmpty() ? this.fallback : draftController.getInitial().getTitle());
            }
            // The default branch covers kind 3 and any other value, and returns the body or
            // fallback wrapped the same way as kind 1.
            default: {
                DraftController draftController = this.controller;
                return g2.s_2.A(n4.TextFieldValueCtor.create(draftController.getInitial().getEmpty() ? this.fallback
                        : draftController.getInitial().getBody(), 0L, 6));
            }
        }
    }

    public DraftTextSupplier(DraftController draftController, String string, int n) {
        this.kind = n;
        this.controller = draftController;
        this.fallback = string;
    }
}
