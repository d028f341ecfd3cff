// Stand-in for R8's names of androidx.compose.foundation types used from Kotlin (package c1).
package c1

typealias c2_2 = androidx.compose.foundation.ScrollState
typealias x_2 = androidx.compose.foundation.BorderStroke
