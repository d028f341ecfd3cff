/*
 * Companion whose serializer() returns the shared ld.k0_2.a_3 value as a gd.a_2.
 */
package app.json;

public final class PrimitiveCompanion {
    public final gd.a_2 serializer() {
        return ld.k0_2.a_3;
    }
}
