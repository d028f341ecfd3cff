// Stand-in for app.core.CallbackAdapter (R8-merged library lambdas whose first-commit copy the build leaves out, see
// README "Files left out") in the one case the built code constructs: kind 6, activity-compose's result callback of
// rememberLauncherForActivityResult ({ currentOnResult.value(it) }, library case kind 0 of
// com/pelbevex/ui/ContentBuilder.kt), handing the result to the callback the State holds.
package app.core

import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State

class CallbackAdapter(private val kind: Int, private val target: Any?) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        ((target as State<*>).value as (Any?) -> Unit)(result)
    }
}
