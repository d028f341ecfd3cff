package app.dispatch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.pelbevex.nav.Loader

/**
 * A screen's load of one value, started as soon as the screen shows: the [Loader] running [block]
 * in the screen's coroutine scope. It is kept while [key] and [block] stay the same; a new key or
 * a new block (its inputs changed) starts a new load.
 */
@Composable
fun <T> runTask(key: String, block: suspend (Boolean) -> T): Loader<T> {
    val scope = rememberCoroutineScope()
    return remember(key, block) { Loader(scope, block) }
}
