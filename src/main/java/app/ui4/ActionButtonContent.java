/*
 * Forwards three captured strings and the current Composer to one of four screen functions, chosen
 * by kind. A caller builds it once with the strings and kind, and the runtime then calls invoke
 * with a Composer and an Integer of changed bits. That Integer must be a non-null Integer, but its
 * value is never used.
 */
package app.ui4;

public final class ActionButtonContent implements kotlin.jvm.functions.Function2 {
    // Selects which screen invoke() renders
    public final int kind;
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;

    public ActionButtonContent(final String firstArg, final String secondArg, final String thirdArg, final int flags, final int kind) {
        super();
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        // Kinds 0, 1 and 2 each pick their own function, and every other value, including 3 or a
        // negative number, falls through to showFileIndex.
        switch (kind) {
            case 0: {
                // Each branch passes the constant 1 to g2.s_2.M, not the flags given to the
                // constructor.
                final int changedFlags = g2.s_2.M(1);
                CommonComposables.LabeledText(this.firstArg, this.secondArg, this.thirdArg, composer, changedFlags);
                break;
            }
            case 1: {
                final int changedFlags = g2.s_2.M(1);
                ProfileComposables.CommitScreen(this.firstArg, this.secondArg, this.thirdArg, composer, changedFlags);
                break;
            }
            case 2: {
                final int changedFlags = g2.s_2.M(1);
                SearchScreens.showBoxLabel(this.firstArg, this.secondArg, this.thirdArg, composer, changedFlags);
                break;
            }
            default: {
                final int changedFlags = g2.s_2.M(1);
                SearchScreens.showFileIndex(this.firstArg, this.secondArg, this.thirdArg, composer, changedFlags);
                break;
            }
        }
        return zb.z_2.a;
    }
}
