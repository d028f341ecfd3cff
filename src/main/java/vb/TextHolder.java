/*
 * Immutable holder for a single String.
 */
package vb;

public final class TextHolder {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
