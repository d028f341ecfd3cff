// Stand-in for R8's package x5 (androidx.datastore.core): the real types under their minified names. p_2 is
// androidx.datastore.core.InitializerApi, which the library keeps internal: its alias is a plain Any that serves
// only a library case (the datastore migration step in app/background/SuspendTaskLambda) the app never runs.
package x5

typealias p_2 = Any
typealias k_2 = suspend (Any?) -> Unit
