/*
 * Immutable holder that groups three DiffLine values into public final fields assigned once by the
 * constructor.
 */
package app.ui3;

public final class ContentTriple {
    public final DiffLine first;
    public final DiffLine second;
    public final DiffLine third;

    public ContentTriple(DiffLine first, DiffLine second, DiffLine third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
