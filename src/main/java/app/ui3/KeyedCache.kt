package app.ui3

import app.sync.RequestScope

object KeyedCache {

    @JvmField val cache = BoundedMap<String, RequestScope>(16, 0.75f, true)

    /**
     * Synchronized because getOrPut checks and then inserts, so concurrent callers could otherwise
     * create two scopes for one key.
     */
    @Synchronized fun entryFor(key: String): RequestScope = cache.getOrPut(key) { RequestScope(0) }
}
