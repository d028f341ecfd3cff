// Stand-in for the invented name session.ActiveSession: compose-ui's record of an active platform text input session
// (internal): its host and registry. A plain stand-in: it serves only library case 5 of
// actions/ToggleFavoriteAction.kt, which the app never runs.
package session

class ActiveSession(@JvmField val host: SessionHost, @JvmField val registry: SessionHost.Registry)
