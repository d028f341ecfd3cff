// Stand-in for R8's name ga.h_2: androidx.datastore.core.SimpleActor (internal to datastore-core, its fields private),
// with the fields its message loop reads: S the scope, T the consumeMessage block, U the message queue (a Channel),
// V the count of remaining messages (an AtomicInteger). A plain stand-in: it serves only library case 16 of
// app/background/SuspendTaskLambda.kt, which the app never runs.
package ga

class h_2(@JvmField val S: Any?, @JvmField val T: Any?, @JvmField val U: Any?, @JvmField val V: Any?)
