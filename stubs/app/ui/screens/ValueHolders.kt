// Stand-in for the invented name app.ui.screens.ValueHolder used from Kotlin: Kotlin's kotlin.jvm.internal.Ref.ObjectRef
// (the ref a collector lambda writes), as a typealias; library case 13 of app/ui/screens/SuspendTask.kt creates one.
package app.ui.screens

typealias ValueHolder = kotlin.jvm.internal.Ref.ObjectRef<Any?>
