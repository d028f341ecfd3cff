// Stand-in for invented type names of kotlinx.coroutines used from Kotlin: typealiases of the real types.
package coroutines

typealias Scope = kotlinx.coroutines.CoroutineScope
