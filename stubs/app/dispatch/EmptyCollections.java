// Stand-in for the invented name app.dispatch.EmptyCollections (kotlin.collections.EmptyList, the R8 name ac.u_2
// whose field R the callers also read as EMPTY and INSTANCE): emptyList(), handing on to the real one.
package app.dispatch;

public final class EmptyCollections {
    private EmptyCollections() {
    }

    /** kotlin.collections.CollectionsKt.emptyList() */
    public static final java.util.List EMPTY = kotlin.collections.CollectionsKt.emptyList();

    /** kotlin.collections.CollectionsKt.emptyList() */
    public static final java.util.List INSTANCE = EMPTY;

    /** kotlin.collections.CollectionsKt.emptyList() */
    public static final java.util.List R = EMPTY;
}
