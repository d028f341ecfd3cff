/*
 * Single query for whether the implementor is currently enabled.
 */
package app.state;

public interface Enableable {
    boolean isEnabled();
}
