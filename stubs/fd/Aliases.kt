// Stand-in for R8's package fd (kotlinx.coroutines.sync) as used from Kotlin: each minified type as a typealias of
// the real type.
package fd

/** kotlinx.coroutines.sync.Semaphore (the `lock` StarListSyncJob3 hands its parallel workers, BatchActionJob's permits). */
typealias i = kotlinx.coroutines.sync.Semaphore
