/*
 * Composes one of two UI pieces depending on kind. Kinds 0 and 1 call
 * ProfileComposables.ShowProfileScreen with a String payload and both flags. Kind 2 calls
 * SearchSortUi.ClickableChip with a click callback as payload. Each case ORs flags with 1 and
 * passes the result through g2.s_2.M, and passes mode unchanged.
 */
package app.ui4;

public final class ToolbarAction implements kotlin.jvm.functions.Function2 {
    public final boolean flagA;
    public final boolean flagB;
    /**
     * A String for kinds 0 and 1 and a Function0 for kind 2; invoke casts it by kind.
     */
    public final Object payload;
    public final int flags;
    public final int mode;
    public final int kind;

    public ToolbarAction(int flags, int mode, kotlin.jvm.functions.Function0 onClick, boolean flagA, boolean flagB) {
        this.kind = 2;
        this.flagA = flagA;
        this.flagB = flagB;
        this.payload = onClick;
        this.flags = flags;
        this.mode = mode;
    }

    /**
     * Must be given kind 0 or 1; any other kind makes invoke cast the String payload to Function0,
     * which throws ClassCastException.
     */
    public ToolbarAction(String str, boolean flagA, boolean flagB, int flags, int mode, int kind) {
        this.kind = kind;
        this.payload = str;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer;
        switch (this.kind) {
            case 0:
                composer = (androidx.compose.runtime.Composer) obj;
                ProfileComposables.ShowProfileScreen((String) this.payload, this.flagA, this.flagB, composer, g2.s_2.M(this.flags | 1), this.mode);
                break;
            case 1:
                composer = (androidx.compose.runtime.Composer) obj;
                ProfileComposables.ShowProfileScreen((String) this.payload, this.flagA, this.flagB, composer, g2.s_2.M(this.flags | 1), this.mode);
                break;
            default:
                composer = (androidx.compose.runtime.Composer) obj;
                SearchSortUi.ClickableChip(g2.s_2.M(this.flags | 1), this.mode, composer, (kotlin.jvm.functions.Function0) this.payload, this.flagA, this.flagB);
                break;
        }
        return zb.z_2.a;
    }
}
