// Stand-in for R8's name xc.k0_2 (kotlinx.coroutines.Dispatchers): its static field a is Dispatchers.Default.
package xc;

public final class k0_2 {
    private k0_2() {
    }

    /** kotlinx.coroutines.Dispatchers.Default */
    public static final kotlinx.coroutines.CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getDefault();
}
