// Stand-in for R8's package fd (kotlinx.coroutines.sync) as used from Kotlin: each minified type as a typealias of
// the real type.
package fd

/** kotlinx.coroutines.sync.Mutex (a `lock` handed to parallel workers). */
typealias i = kotlinx.coroutines.sync.Mutex
