// Stand-in for R8's name androidx.datastore.preferences.protobuf.e1_2: RuntimeException subclasses R8 merged into
// one class; e1_2(0) is kotlin.NoWhenBranchMatchedException (the trailing int is R8's merged-class id).
package androidx.datastore.preferences.protobuf;

public class e1_2 extends kotlin.NoWhenBranchMatchedException {
    public e1_2(int mergedClassId) {
        super();
    }
}
