/*
 * Subclass of ld.c_2 that hands its json and module arguments straight to the parent.
 */
package app.json;

public final class ObjectElement extends ld.c_2 {
    public ObjectElement(ld.j_2 json, ee.b_2 module) {
        super(json, module);
    }
}
