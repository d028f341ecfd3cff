/*
 * Returns one ScrollState per key, created at position 0 on first use, under a lock.
 */
package app.ui3

import androidx.compose.foundation.ScrollState as RequestScope

object KeyedCache {

    @JvmField val cache = BoundedMap(16, 0.75f, true) as MutableMap<String, RequestScope>

    @Synchronized fun entryFor(key: String): RequestScope = cache.getOrPut(key) { RequestScope(0) }
}
