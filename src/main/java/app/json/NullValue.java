/*
 * Singleton primitive whose text form is the literal null; its serializer() returns ld.c0_2.a_3.
 */
package app.json;

public final class NullValue extends Primitive {
    public static final NullValue INSTANCE = new NullValue();

    @Override
    public final String asString() {
        return "null";
    }

    public final gd.a_2 serializer() {
        return ld.c0_2.a_3;
    }
}
