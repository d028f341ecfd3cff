// Stand-in for invented names of androidx.compose.foundation types that Kotlin code imports from package foundation:
// typealiases of the real types.
package foundation

/** androidx.compose.foundation.BorderStroke */
typealias Border = androidx.compose.foundation.BorderStroke

/** androidx.compose.foundation.OverscrollEffect */
typealias OverscrollEffect = androidx.compose.foundation.OverscrollEffect
