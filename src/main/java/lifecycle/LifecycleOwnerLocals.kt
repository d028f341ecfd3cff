package lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

internal object LifecycleOwnerLocals {
    // Uses Compose UI's own lifecycle owner local when it can be found and is not deprecated,
    // otherwise falls back to a local created here.
    @Suppress("UNCHECKED_CAST")
    val defaultLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> = runCatching {
        // Any failure in loading or invoking the method lands in runCatching and also falls back
        // to the local created here.
        val classLoader = LifecycleOwner::class.java.classLoader!!
        val method = classLoader
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            .getMethod("getLocalLifecycleOwner")
        // A deprecated accessor is treated as absent, so the local created below is used instead.
        if (method.annotations.any { it is Deprecated }) {
            null
        } else {
            method.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
        }
    }.getOrNull() ?: staticCompositionLocalOf<LifecycleOwner> {
        // Reading the fallback without a provider throws instead of returning a default owner.
        throw IllegalStateException("No LifecycleOwner provided")
    }
}
