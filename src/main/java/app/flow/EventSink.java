/*
 * Declares no members; every implementor is also an Event.
 */
package app.flow;

public interface EventSink extends Event {
}
