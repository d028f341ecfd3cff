// Stand-in for R8's names in package dc (kotlin.coroutines): typealiases to the real types. The Kotlin callers
// use Continuation raw, so its alias fixes the type argument to Any?.
package dc

/** kotlin.coroutines.Continuation */
typealias c_2 = kotlin.coroutines.Continuation<Any?>

/** kotlin.coroutines.CoroutineContext */
typealias h_2 = kotlin.coroutines.CoroutineContext

/** kotlin.coroutines.AbstractCoroutineContextElement */
typealias a_2 = kotlin.coroutines.AbstractCoroutineContextElement
