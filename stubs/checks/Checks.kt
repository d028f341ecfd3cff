// Stand-in for the invented name checks.Checks: the R8 outline of Kotlin's require(...) failure (throws
// IllegalArgumentException with the message), as the real one does.
package checks

object Checks {
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
