// Stand-in for the invented name app.ui.screens.ImageLoader: foundation's platform text input session (internal; the
// same thing com/pelbevex/ui/ContentBuilder.kt names y1.ImageLoader), which library case 12 of
// app/ui/screens/SuspendTask.kt (which the app never runs) hands on to the block it runs in a new coroutine scope. A
// plain stand-in: nothing of it is read there.
package app.ui.screens

abstract class ImageLoader
