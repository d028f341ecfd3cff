// Stand-in for invented names in package app.sync used from Kotlin: typealiases of the real types.
package app.sync

/** androidx.compose.foundation.MutatePriority (Default, UserInput, PreventUserInput). */
typealias UpdatePolicy = androidx.compose.foundation.MutatePriority
