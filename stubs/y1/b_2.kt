// Stand-in for R8's name y1.b_2: foundation's text input service adapter (internal), with i(), the flow of input
// requests its session collects (null: nothing to collect). A plain stand-in: it serves only library case 17 of
// app/background/SuspendTaskLambda.kt, which the app never runs.
package y1

import kotlinx.coroutines.flow.Flow

class b_2 {
    fun i(): Flow<Any?>? = null
}
