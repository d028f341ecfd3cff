// Stand-in for the invented name app.motion.CompletionCallback: an R8-merged lambda class; kind 3 is ModalBottomSheet's
// `invokeOnCompletion { onDismissRequest() }` after the sheet hides. It serves only library case 2 of
// app/actions/RepoActionRunner.kt, which the app never runs.
package app.motion

class CompletionCallback(val action: Any?, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        (action as () -> Any?).invoke()
    }
}
