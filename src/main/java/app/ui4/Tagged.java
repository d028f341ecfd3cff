/*
 * Marker interface with no members; implementing it only makes a type an instance of Tagged.
 */
package app.ui4;

public interface Tagged {
}
