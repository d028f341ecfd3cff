// Stand-in for the invented name checks.Strings: androidx.core.util.Preconditions.checkArgument(expression,
// errorMessage) with its arguments in the callers' order (message first), handing on to the real one.
package checks

import androidx.core.util.Preconditions

object Strings {
    @JvmStatic fun checkArgument(message: Any?, expression: Boolean) {
        Preconditions.checkArgument(expression, message ?: "null")
    }
}
