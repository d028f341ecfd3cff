// Stand-in for the invented name gesture.StopCheck: the (Float) -> Boolean predicate that ends a scroll animation once
// the scrolled total satisfies it (library case 4 of actions/ToggleFavoriteAction.kt).
package gesture

typealias StopCheck = (Float) -> Boolean
