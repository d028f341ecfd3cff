// Plain stand-in for the invented name recycler.RecyclerEntry: androidx.recyclerview's GapWorker.Task (package-private,
// and recyclerview is not served here), with the fields its task comparator reads (view, immediate, viewVelocity,
// distanceToItem under the names the copy gives them). Serves only a library case (app/net/EntryComparator kind 1)
// that no caller constructs.
package recycler;

public final class RecyclerEntry {
    public Object recyclerView;
    public boolean visible;
    public int priority;
    public int index;
}
