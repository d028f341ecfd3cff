// Stand-in for the invented name flow.FlowHandle: kotlinx.coroutines' MutableSharedFlow<Unit> as library case 1 of
// app/ui/SideEffectLambda.java reads it from source.StateSource (a stand-in). It serves only that library case, which
// the app never runs.
package flow

interface FlowHandle
