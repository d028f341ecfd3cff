// Stand-in for R8's minified names in androidx.lifecycle: the real types under their minified names, and their
// minified members as extensions handing on to the real ones.
@file:JvmName("MinifiedAliases")
package androidx.lifecycle

typealias t_2 = LifecycleOwner
typealias v_2 = Lifecycle
typealias o_2 = Lifecycle.State
typealias c0_2 = LiveData<Any?>
typealias e0_2 = MutableLiveData<Any?>
typealias h0_2 = Runnable

/** LifecycleOwner.getLifecycle */
fun LifecycleOwner.G(): Lifecycle = lifecycle

/** Lifecycle.getCurrentState (R8 read the LifecycleRegistry field) */
val Lifecycle.c: Lifecycle.State
    get() = currentState

/** Lifecycle.addObserver */
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

/** Lifecycle.removeObserver */
fun Lifecycle.f(observer: LifecycleObserver?) {
    if (observer != null) removeObserver(observer)
}

/** LiveData.removeObserver */
fun LiveData<Any?>.i(observer: Observer<in Any?>) = removeObserver(observer)

/** LiveData.observeForever */
fun LiveData<Any?>.f(observer: Observer<in Any?>?) = observeForever(observer!!)
