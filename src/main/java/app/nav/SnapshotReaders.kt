package app.nav

import androidx.compose.runtime.State

// Types that only SuspendTaskLambda's kinds 6, 10 and 11 name, with the members those kinds read. No first-commit code
// builds those kinds or shows more of these types.

/** The options whose loaded [itemsState] SuspendTaskLambda kind 6 scrolls a list to the end of. */
class ArgumentLambda(val itemsState: State<List<*>?>)

/** What SuspendTaskLambda kind 11 hands the values of a relay on to. */
class StateSink

/** What SuspendTaskLambda kind 10 reads in a snapshot to feed a relay. */
class StateSource
