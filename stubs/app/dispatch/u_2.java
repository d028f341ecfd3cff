// Stand-in for R8's name app.dispatch.u_2 (= ac.u_2, kotlin.collections.EmptyList): its static field R is
// EmptyList.INSTANCE, i.e. emptyList().
package app.dispatch;

public final class u_2 {
    private u_2() {
    }

    /** kotlin.collections.CollectionsKt.emptyList() */
    public static final java.util.List R = kotlin.collections.CollectionsKt.emptyList();
}
