// Stand-in for R8's name g2.k0_2: the Compose runtime's Pending (the key list of a group being recomposed), a class
// the library keeps private to its file. A plain stand-in with only the list that app/ui/DataLoaderLambda.java's
// case 1 (Pending.keyMap's initializer, a library case the app never runs) reads.
package g2;

public final class k0_2 {
    /** Pending.keyInfos */
    public final java.util.ArrayList a = new java.util.ArrayList();
}
