// Stand-in for the invented name app.dispatch.EmptyItems (kotlin.collections.EmptyList): emptyList(), handing on
// to the real one.
package app.dispatch;

public final class EmptyItems {
    private EmptyItems() {
    }

    /** kotlin.collections.CollectionsKt.emptyList() */
    public static final java.util.List VALUE = kotlin.collections.CollectionsKt.emptyList();
}
