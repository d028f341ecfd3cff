// Stand-in for R8's package rc (kotlin.ranges) in Kotlin: its minified type d_2 (the highlighted line range of a
// file view, held in FileView.lines and passed down to the line list) and the invented name HighlightRanges for
// the same type, as typealiases of the real kotlin.ranges.IntRange.
package rc

typealias d_2 = IntRange
typealias HighlightRanges = IntRange
