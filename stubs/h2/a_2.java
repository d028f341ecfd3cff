// Stand-in for R8's name h2.a_2: the Compose runtime's MultiValueMap, a value class whose boxing constructor Java
// can't call. A plain stand-in holding the map, serving only app/ui/DataLoaderLambda.java's case 1 (Pending.keyMap's
// initializer, a library case the app never runs).
package h2;

public final class a_2 {
    /** MultiValueMap.map */
    public final androidx.collection.MutableScatterMap map;

    public a_2(androidx.collection.MutableScatterMap map) {
        this.map = map;
    }
}
