// Stand-in for the invented name arrangement.VerticalArrangement: foundation-layout Arrangement.Vertical.
package arrangement

typealias VerticalArrangement = androidx.compose.foundation.layout.Arrangement.Vertical
