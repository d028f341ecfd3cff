// Stand-in for the invented name effects.LifecycleEffects: observe is lifecycle-runtime-compose's private
// LifecycleEffectKt.LifecycleStartEffectImpl(owner, scope, effects) in compiled form, as its restart lambda (library
// case kind 15 of app/ui/screens/ComposeLambda.java) calls it again; it hands on to the real one by reflection.
package effects

import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope

object LifecycleEffects {
    private val startEffectImpl by lazy {
        Class.forName("androidx.lifecycle.compose.LifecycleEffectKt").getDeclaredMethod(
            "LifecycleStartEffectImpl", LifecycleOwner::class.java, LifecycleStartStopEffectScope::class.java,
            Function1::class.java, Composer::class.java, Int::class.javaPrimitiveType,
        ).apply { isAccessible = true }
    }

    @JvmStatic
    fun observe(owner: LifecycleOwner, scope: LifecycleStartStopEffectScope, effects: Function1<*, *>, composer: Composer, changed: Int) {
        startEffectImpl.invoke(null, owner, scope, effects, composer, changed)
    }
}
