// Stand-in for R8's name ec.a_2 (kotlin.coroutines.intrinsics.CoroutineSingletons, internal to the Kotlin stdlib,
// so Kotlin can't name it): its entry COROUTINE_SUSPENDED, handing on to the public
// kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED. Java callers are renamed in place to CoroutineSingletons.
package ec

object a_2 {
    /** CoroutineSingletons.COROUTINE_SUSPENDED */
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
