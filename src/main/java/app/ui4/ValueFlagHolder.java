/*
 * Mutable holder pairing an active flag with a size in bytes.
 */
package app.ui4;

public final class ValueFlagHolder {
    public boolean active;
    public long sizeBytes;
}
