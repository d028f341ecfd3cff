// Stand-in for R8's name ac.u_2 (kotlin.collections.EmptyList): its static field R is EmptyList.INSTANCE, i.e. emptyList().
package ac;

public final class u_2 {
    private u_2() {
    }

    /** kotlin.collections.List.emptyList() */
    public static final java.util.List R = kotlin.collections.CollectionsKt.emptyList();
}
