// Stand-in for the invented name buttons.ButtonBarKt: foundation's lazy layout item wrapper
// (LazyLayoutItemContentFactoryKt.SkippableItem(itemProvider, saveableStateHolder, index, key), private to the
// library) in compiled form, as its restart lambda (library case kind 8 of app/ui/screens/ComposeLambda.java) calls
// it again. A plain stand-in doing what the library's body does (the item's content under its saved state); it serves
// only that library case, which the app never runs.
package buttons

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder

object ButtonBarKt {
    /** SkippableItem(itemProvider, saveableStateHolder, index, key); the holder comes as the value of its StableValue. */
    @JvmStatic fun bar(
        itemProvider: LazyLayoutItemProvider, saveableStateHolder: Any?, index: Int, key: Any, composer: Composer, changed: Int,
    ) = compiled.composed(composer, changed) {
        (saveableStateHolder as SaveableStateHolder).SaveableStateProvider(key) { itemProvider.Item(index, key) }
    }
}
