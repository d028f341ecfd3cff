/*
 * Its serializer() hands back the shared ld.g_2.a value as a gd.a_2.
 */
package app.json;

public final class ListSerializers {
    public final gd.a_2 serializer() {
        return ld.g_2.a;
    }
}
