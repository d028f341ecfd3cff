// Stand-in for R8's package h in Kotlin: h.a_2, a library type (not identified) that library case 28 of
// app/starlist/Transformer.kt (a no-op lambda, which the app never runs) only casts its argument to, so declared as Any.
package h

typealias a_2 = Any
