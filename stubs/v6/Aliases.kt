// Stand-in for R8's package v6 (androidx.lifecycle): the real types under their minified names.
package v6

typealias a_2 = androidx.lifecycle.LifecycleObserver
