/*
 * Companion whose serializer() returns the shared ld.p_2.a_3 value as a gd.a_2.
 */
package app.json;

public final class ElementCompanion {
    public final gd.a_2 serializer() {
        return ld.p_2.a_3;
    }
}
