/*
 * Abstract base that exposes one shared ElementCompanion through the static Companion field.
 */
package app.json;

public abstract class Element {
    public static final ElementCompanion Companion = new ElementCompanion();
}
