package app.ui;

/**
 * The composable body that ContentHolder wraps into its shared ComposableLambda (content). No code of the app
 * composes ContentHolder.content, so what this body would draw is not known; it composes nothing.
 */
public final class ActivityUtils implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final ActivityUtils content = new ActivityUtils();

    @Override
    public final Object invoke(Object composer, Object changed) {
        return kotlin.Unit.INSTANCE;
    }
}
