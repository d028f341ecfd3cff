package app.ui4

/** Whether a thread was read and kept on this device before it was marked done. */
data class DoneSnapshot(val wasRead: Boolean, val wasRetained: Boolean)
