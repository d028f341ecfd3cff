// Stand-in for how app/actions/RepoActionRunner.kt's library case 2 (material3 ModalBottomSheet's animated dismissal,
// `scope.launch { predictiveBackProgress.animateTo(0f) }`) launches that block: as kind 6 of
// app/ui/screens/SuspendTask.kt, R8's compiled form of a `suspend CoroutineScope.() -> Unit` (a SuspendLambda of
// arity 2), which Kotlin does not type as a suspend function. It hands on to the real kotlinx.coroutines launch and
// serves only that library case, which the app never runs.
package app.actions

import app.ui.screens.SuspendTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchBlock

/** CoroutineScope.launch(block = task), the task being a compiled suspend lambda. */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launch(block: SuspendTask): Job = launchBlock(block = block as suspend CoroutineScope.() -> Unit)
