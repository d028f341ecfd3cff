// Plain stand-in for the invented name app.net.CentralEntry: a library entry ordered by its start time (the library
// is not identified), with the one field its comparator reads. Serves only a library case (app/net/EntryComparator
// kind 0) that no caller constructs.
package app.net;

public final class CentralEntry {
    public long startTime;
}
