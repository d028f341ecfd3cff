// Plain stand-ins for the invented names app.input.TextInputService and app.input.InputSession: compose ui's
// InputMethodManagerImpl and TextInputServiceAndroid (internal classes holding the host View, private), as the first
// commit's copies of their lazy initializers read them (app/screen/TaskRunner kinds 18 and 19). They serve only those
// library cases, which nothing of the app builds.
package app.input

/** InputMethodManagerImpl: the host view its input method manager is looked up from. */
interface TextInputService {
    val view: android.view.View
}

/** TextInputServiceAndroid: the host view its BaseInputConnection is made for. */
interface InputSession {
    val view: android.view.View
}
