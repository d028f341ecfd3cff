// Stand-in for R8's name zb.z_2 (kotlin.Unit), kept as a class for its static field: z_2.a is Unit.INSTANCE.
// Java and Kotlin code that uses zb.z_2 as a type is renamed in place to kotlin.Unit.
package zb;

public final class z_2 {
    private z_2() {
    }

    /** kotlin.Unit.INSTANCE */
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
