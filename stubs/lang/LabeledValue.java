// Plain stand-in for the invented name lang.LabeledValue: a library value holder whose value its comparator reads as a
// String (the library is not identified). Serves only a library-like case (app/net/EntryComparator kind 2) that no
// caller constructs.
package lang;

public final class LabeledValue {
    public Object value;
}
