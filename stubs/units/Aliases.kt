// Stand-in for the invented name units.PixelOffset used from Kotlin: androidx.compose.ui.unit.IntOffset.
package units

typealias PixelOffset = androidx.compose.ui.unit.IntOffset
