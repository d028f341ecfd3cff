// Stand-in for R8's name ac.v_2 (kotlin.collections.EmptyMap): its static field R is EmptyMap.INSTANCE, i.e. emptyMap().
package ac;

public final class v_2 {
    private v_2() {
    }

    /** kotlin.collections.Map.emptyMap() */
    public static final java.util.Map R = kotlin.collections.MapsKt.emptyMap();
}
