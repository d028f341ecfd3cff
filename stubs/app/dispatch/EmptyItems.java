// Stand-in for the invented name app.dispatch.EmptyItems (kotlin.collections.EmptySet): emptySet(), handing on
// to the real one (its one caller, app/ui/ActionCoroutine.kt, passes it as a set).
package app.dispatch;

public final class EmptyItems {
    private EmptyItems() {
    }

    /** kotlin.collections.SetsKt.emptySet() */
    public static final java.util.Set VALUE = kotlin.collections.SetsKt.emptySet();
}
