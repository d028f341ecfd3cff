package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.nav.TaskRunner
import compiled.composed
import widgets.LoadStateContent

/**
 * What [runner] loaded, drawn by [content] (called as (value, composer, changed)) in [modifier]; until then its
 * spinner, or its error with 重试 (app.ui4.DiscussionContent3 kind 0, the discussion page's body), in compiled form.
 */
fun TaskStateContent(runner: TaskRunner<*>, modifier: Modifier, content: Function3<Any?, Composer, Int, Any?>, composer: Composer, changed: Int) =
    composed(composer, changed) {
        @Suppress("UNCHECKED_CAST")
        LoadStateContent(runner as TaskRunner<Any?>, modifier) { value -> content(value, currentComposer, 0) }
    }
