/*
 * Its serializer() hands back the shared ld.h0_2.a value as a gd.a_2.
 */
package app.json;

public final class MapSerializers {
    public final gd.a_2 serializer() {
        return ld.h0_2.a;
    }
}
