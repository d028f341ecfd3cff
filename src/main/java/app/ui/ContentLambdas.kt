package app.ui

import androidx.compose.runtime.Composer

/**
 * Content lambdas that several slots share.
 */
object ContentLambdas {
    /** A content slot that emits nothing. */
    @JvmField
    val empty: (Composer, Int) -> Unit = { _, _ -> }
}
