// Stand-in for the invented name source.StateSource: Compose foundation's AndroidLegacyPlatformTextInputServiceAdapter
// as library case 1 of app/ui/SideEffectLambda.java sees it. That case is CoreTextField's
// `if (enabled) adapter.startStylusHandwriting()` with the adapter's method inlined by R8; getChannel() is the
// adapter's private stylusHandwritingTrigger (a MutableSharedFlow<Unit>, null while no input session runs).
// A plain stand-in: it serves only that library case, which the app never runs.
package source

import flow.FlowHandle

class StateSource {
    val channel: FlowHandle? = null
}
