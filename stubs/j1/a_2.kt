// Stand-in for R8's name j1.a_2: androidx.compose.foundation.layout.internal.InlineClassHelperKt (internal), its
// throwIllegalArgumentException(message), written as the snippet it stands for.
package j1

object a_2 {
    @JvmStatic fun a(message: String): Unit = throw IllegalArgumentException(message)
}
