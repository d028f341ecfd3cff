package savers

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import app.ui4.LabeledText

/**
 * The app's savers, one instance per [kind]: 27 keeps an [app.ui4.LabeledText] as the list of its text, label and
 * enabled flag.
 */
class StateSavers(private val kind: Int) : Saver<Any, Any> {
    override fun SaverScope.save(value: Any): Any? = when (kind) {
        27 -> (value as LabeledText).let { listOf(it.text, it.label, it.enabled) }
        else -> throw IllegalStateException("no saver $kind")
    }

    override fun restore(value: Any): Any? = when (kind) {
        27 -> (value as List<*>).let { LabeledText(it[0] as String, it[1] as String?, it[2] as Boolean) }
        else -> throw IllegalStateException("no saver $kind")
    }
}
