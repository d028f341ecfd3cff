// Stand-in for R8's name ac.w_2 (kotlin.collections.EmptySet): its static field R is EmptySet.INSTANCE, i.e. emptySet().
package ac;

public final class w_2 {
    private w_2() {
    }

    /** kotlin.collections.Set.emptySet() */
    public static final java.util.Set R = kotlin.collections.SetsKt.emptySet();
}
