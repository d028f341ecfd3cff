// Stand-in for the invented name saving.Saver: the object androidx.compose.runtime.saveable.Saver(save, restore)
// returns (R8 merged it with other lambdas, [kind] tells which), handing save and restore on to the given functions.
@file:Suppress("UNCHECKED_CAST")

package saving

import androidx.compose.runtime.saveable.SaverScope

class Saver(val kind: Int, private val save: Any, private val restore: Any) : androidx.compose.runtime.saveable.Saver<Any, Any> {
    override fun SaverScope.save(value: Any): Any? = (save as (SaverScope, Any) -> Any?).invoke(this, value)
    override fun restore(value: Any): Any? = (restore as (Any) -> Any?).invoke(value)
}
