// Stand-in for app.repo.LayoutHelpers (invented name of an R8 outline class; only its key-hash members are Compose runtime): the R8 outline Updater.set(hash, SetCompositeKeyHash) + Updater.reconcile, each handing on to the real one; and the spacer-then-state-read outline, written as the snippet it stands for.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.repo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object LayoutHelpers {
    /**
     * R8's outline of a spacer followed by a state read: `Spacer(modifier.height(height.dp)); return state.value`
     * (GistEditorScreen's error line).
     */
    @JvmStatic
    fun spacerThenValue(modifier: androidx.compose.ui.Modifier, height: Number, composer: Composer, state: androidx.compose.runtime.State<*>): Any? {
        i1.d_2.h(composer, i1.c2_2.d(modifier, height))
        return state.value
    }

    @JvmStatic
    fun setKeyHash(hash: Int, composer: Composer, setter: Any, hookComposer: Composer, hook: Any) {
        Updater<Any?>(composer).set(hash, setter as Any?.(Int) -> Unit)
        Updater<Any?>(hookComposer).reconcile(hook as Any?.() -> Unit)
    }
}
