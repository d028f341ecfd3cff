// Stand-in for the invented name effects.LifecycleEffects: observe is lifecycle-runtime-compose's private
// LifecycleEffectKt.LifecycleStartEffectImpl(owner, scope, effects) in compiled form, as its restart lambda (library
// case kind 15 of app/ui/screens/ComposeLambda.java) calls it again; list is foundation's private
// CoreTextFieldKt.CoreTextFieldRootBox(modifier, manager, content) (the manager, a TextFieldSelectionManager, is
// internal to the library), called again the same way by kind 19. Each hands on to the real one by reflection.
package effects

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope

object LifecycleEffects {
    private val startEffectImpl by lazy {
        Class.forName("androidx.lifecycle.compose.LifecycleEffectKt").getDeclaredMethod(
            "LifecycleStartEffectImpl", LifecycleOwner::class.java, LifecycleStartStopEffectScope::class.java,
            Function1::class.java, Composer::class.java, Int::class.javaPrimitiveType,
        ).apply { isAccessible = true }
    }

    private val rootBox by lazy {
        Class.forName("androidx.compose.foundation.text.CoreTextFieldKt").getDeclaredMethod(
            "CoreTextFieldRootBox", Modifier::class.java,
            Class.forName("androidx.compose.foundation.text.selection.TextFieldSelectionManager"),
            Function2::class.java, Composer::class.java, Int::class.javaPrimitiveType,
        ).apply { isAccessible = true }
    }

    @JvmStatic
    fun observe(owner: LifecycleOwner, scope: LifecycleStartStopEffectScope, effects: Function1<*, *>, composer: Composer, changed: Int) {
        startEffectImpl.invoke(null, owner, scope, effects, composer, changed)
    }

    @JvmStatic
    fun list(modifier: Modifier, manager: Any, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        rootBox.invoke(null, modifier, manager, content, composer, changed)
    }
}
