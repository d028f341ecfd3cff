// Plain stand-in for private members of androidx.compose.runtime.saveable's RememberSaveable.kt that the first
// commit's copies of rememberSaveable's SideEffect and value provider read (app/screen/ActionTask kind 0,
// app/screen/TaskRunner kind 0; no caller constructs either): SaveableHolder under the name SavedValueHolder, and
// the public types Saver and SaveableStateRegistry under the names ValueSaver and SaveRegistry.
package app.screen

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** androidx.compose.runtime.saveable.Saver */
typealias ValueSaver = Saver<Any?, Any>

/** androidx.compose.runtime.saveable.SaveableStateRegistry */
typealias SaveRegistry = SaveableStateRegistry

/** Saver.save(value) with the scope given first. */
fun Saver<Any?, Any>.save(scope: SaverScope, value: Any?): Any? = with(this) { scope.save(value) }

/** rememberSaveable's SaveableHolder (private): the value, how it saves, and its entry in the registry. */
class SavedValueHolder(
    var saver: Saver<Any?, Any>,
    var registry: SaveableStateRegistry?,
    var key: String,
    var value: Any?,
    var inputs: Array<Any?>,
) : SaverScope {
    var entry: SaveableStateRegistry.Entry? = null

    /** Registers this holder's value provider under [key] with [registry]. */
    fun register() {
        val registry = registry ?: return
        entry = registry.registerProvider(key) {
            saver.save(this, value ?: throw IllegalArgumentException("Value should be initialized"))
        }
    }

    override fun canBeSaved(value: Any): Boolean = registry?.canBeSaved(value) ?: true
}
