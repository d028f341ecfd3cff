// Stand-in for the invented name checks.Logger: the R8 outline of Kotlin's checkNotNull(...) failure (throws
// IllegalStateException with the message, "Required value was null."), written as the snippet it stands for.
package checks

object Logger {
    @JvmStatic fun error(message: String): Nothing = throw IllegalStateException(message)
}
