// Stand-in for the invented name app.paint.ImageStyle as app/actions/UpdateLambda.kt kind 11 uses it: the paint's
// androidx.compose.ui.graphics.ColorFilter that AvatarImage.image draws its bitmap with.
package app.paint

typealias ImageStyle = androidx.compose.ui.graphics.ColorFilter
