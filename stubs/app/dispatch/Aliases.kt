// Stand-in for invented names in package app.dispatch that Kotlin callers use: kotlin.Unit with its static
// INSTANCE read as a property, and the coroutine continuation (kotlin.coroutines.Continuation) that the compiled
// suspend lambdas use raw, handing on any result type.
package app.dispatch

/** kotlin.Unit */
typealias Unit = kotlin.Unit

/** kotlin.Unit.INSTANCE, the Unit object as Java code names it. */
val kotlin.Unit.INSTANCE: kotlin.Unit get() = kotlin.Unit

/** kotlin.coroutines.Continuation, used raw by the compiled suspend lambdas (app/ui/ActionCoroutine.kt). */
typealias Continuation = kotlin.coroutines.Continuation<Any?>
