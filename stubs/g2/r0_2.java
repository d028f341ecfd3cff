// Stand-in for R8's name g2.r0_2: the Compose runtime's Latch, whose lock (b) and awaiters list (c) the library keeps
// private. A plain stand-in with only those two fields, which app/ui/KeyEventHandlerLambda.java's case 2 (the
// cancellation handler of Latch.await, a library case the app never runs) reads.
package g2;

public final class r0_2 {
    /** Latch.lock */
    public final Object b = new Object();

    /** Latch.awaiters */
    public java.util.List c = new java.util.ArrayList();
}
