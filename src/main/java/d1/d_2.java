package d1;

/**
 * R8's merged group of app lambdas d1.d_2 under its minified name (the class is not in the tree). Kind 19 is
 * the body of a loader's section, composed by ProfileComposables.Section for app.menu.ScreenLambda kind 12 with
 * the selection callback, the colours and two texts; no code of the app builds kind 12, so this body never
 * runs and what it draws is not known: it composes nothing. The group's lambdas are list-item bodies (scope,
 * item, composer, changed flags), as its kind 23 in LazyColumnContent is: an organisation's pending invitation
 * (HomeSections.membershipRow).
 */
public final class d_2 implements kotlin.jvm.functions.Function4 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public d_2(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object scope, Object item, Object composer, Object changed) {
        // Kind 23: an organisation's pending invitation among the home's invitations (hidden keys, api, context, runner).
        if (this.kind == 23) {
            app.ui4.HomeSections.membershipRow(item, (androidx.compose.runtime.MutableState) this.first, (app.nav.Api2) this.second, (android.content.Context) this.third, (app.nav.TaskRunner) this.fourth, (androidx.compose.runtime.Composer) composer, ((Integer) changed).intValue());
        }
        return kotlin.Unit.INSTANCE;
    }
}
