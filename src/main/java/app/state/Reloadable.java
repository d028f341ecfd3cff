/*
 * Single request asking the implementor to reload.
 */
package app.state;

public interface Reloadable {
    void reload();
}
