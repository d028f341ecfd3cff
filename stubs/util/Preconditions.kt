// Stand-in for the invented name util.Preconditions: androidx.compose.foundation.layout.internal.InlineClassHelperKt
// (internal; R8's j1.a_2), its throwIllegalArgumentException(message), written as the snippet it stands for.
package util

object Preconditions {
    @JvmStatic fun throwIllegalArgumentException(message: String): Unit = throw IllegalArgumentException(message)
}
