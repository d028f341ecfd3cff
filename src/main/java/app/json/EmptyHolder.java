/*
 * Holds a single ld.z_2 instance in a static field, created when the class loads.
 */
package app.json;

public final class EmptyHolder {
    public static final ld.z_2 instance = new ld.z_2();
}
