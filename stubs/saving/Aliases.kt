// Stand-in for the invented names saving.StateRegistry (androidx.compose.runtime.saveable.SaveableStateRegistry) and
// saving.SaverSpec (the library's private saver of a saveable state holder: plain stand-in, no members).
package saving

typealias StateRegistry = androidx.compose.runtime.saveable.SaveableStateRegistry

interface SaverSpec
