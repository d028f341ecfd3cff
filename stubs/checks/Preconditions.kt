// Stand-in for the invented name checks.Preconditions: the R8 outline of Kotlin's require(...) failure (throws
// IllegalArgumentException with the message, as Modifier.weight's check does), written as the snippet it stands for.
package checks

object Preconditions {
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
