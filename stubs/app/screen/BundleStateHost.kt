// Plain stand-in for the invented name app.screen.BundleStateHost: a saved-state owner of compose ui whose provider
// writes its state into a Bundle (private to the library), as the first commit's copy of that provider reads it
// (app/screen/TaskRunner kind 1), which nothing of the app builds.
package app.screen

/** What writes the saved state into a bundle. */
fun interface BundleWriter {
    fun writeTo(bundle: android.os.Bundle)
}

class BundleStateHost {
    var writer: BundleWriter? = null
}
