/*
 * Readable state that can also be written through setValue.
 */
package app.state;

public abstract interface MutableState
        extends ReadableState {
    public abstract void setValue(Object paramObject);
}
