/*
 * Abstract element with a text form. toString() returns asString(), so a subclass defines both
 * with one method.
 */
package app.json;

public abstract class Primitive extends Element {
    public static final PrimitiveCompanion Companion = new PrimitiveCompanion();

    public abstract String asString();

    @Override
    public String toString() {
        return asString();
    }
}
