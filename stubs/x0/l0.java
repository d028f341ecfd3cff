// Stand-in for R8's name x0.l0: androidx.collection's private empty array (ObjectList.kt EmptyArray), which the
// library keeps private; it serves only a library case (Compose runtime groupsByKey in app/ui/DataLoaderLambda)
// and is read there and ignored.
package x0;

public final class l0 {
    private l0() {
    }

    public static final Object[] a = new Object[0];
}
