// Stand-in for no library class: the bridge through which gd/Aliases.kt reaches the constructor of
// kotlinx.serialization.UnknownFieldException, which the library keeps internal for Kotlin callers.
package gd;

final class GdBridge {
    private GdBridge() {
    }

    static kotlinx.serialization.SerializationException unknownField(int index) {
        return new kotlinx.serialization.UnknownFieldException(index);
    }
}
