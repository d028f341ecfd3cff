/*
 * Composable lambda that redraws one of two screens with the captured title, body, count and
 * enabled values. Kind 0 calls ProfileComposables.DiscussionDetail, and any other kind calls
 * SidebarScreen.SidebarContent. The first argument is cast to the Composer.
 */
package app.ui4;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ConditionalCallAction implements Function2 {
    public final int kind;
    public final String body;
    public final int count;
    public final boolean enabled;
    public final String title;

    public ConditionalCallAction(int count, int changed, int kind, String title, String body, boolean enabled) {
        this.kind = kind;
        this.title = title;
        this.body = body;
        this.count = count;
        this.enabled = enabled;
    }

    @Override // mc.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // The callee's flags come from g2.s_2.M(1), not from obj2. The int in obj2 is only
                // unboxed and then dropped.
                int i = g2.s_2.M(1);
                ProfileComposables.DiscussionDetail(this.title, this.body, this.count, this.enabled, composer, i);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int i2 = g2.s_2.M(1);
                SidebarScreen.SidebarContent(this.title, this.body, this.count, this.enabled, composer2, i2);
                return Unit.INSTANCE;
        }
    }
}
