// Stand-in for the names app/sync/SyncCoroutine.kt's runPolicy (a copy of androidx.compose.foundation.MutatorMutex
// .mutate) reads without an import: MutatePriority is the real one; MutatorMutex and Mutator, whose members it reads
// are private to the library, are the plain stand-ins of app.mutation (MutationGuard, MutationOwner).
package app.sync

typealias MutatePriority = androidx.compose.foundation.MutatePriority
typealias MutatorMutex = app.mutation.MutationGuard
typealias Mutator = app.mutation.MutationOwner
