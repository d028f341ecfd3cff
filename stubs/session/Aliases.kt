// Stand-in for invented names of package session: compose-ui text input session types (internal) that library case 5
// of actions/ToggleFavoriteAction.kt (which the app never runs) only passes on to a registry, so declared as Any.
package session

typealias SessionConfig = Any
typealias SessionOptions = Any
