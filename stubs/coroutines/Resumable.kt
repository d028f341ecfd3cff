// Stand-in for the invented name coroutines.Resumable: the recompose scope the Compose runtime keeps internal
// (RecomposeScopeImpl), as app/ui2/ActionLambda.kt's library cases name it. Plain stand-in, no members.
package coroutines

interface Resumable
