// Stand-in for R8's names in package qd (okhttp3.internal.cache): a typealias to the real type and a plain
// stand-in for the field R8 left as b0 (DiskLruCache.hasJournalErrors, private to OkHttp). It serves only the
// library case 1 of app/background/DispatchLambda.kt (DiskLruCache's journal-writer error hook), which the app
// never runs.
package qd

/** okhttp3.internal.cache.DiskLruCache */
typealias j_2 = okhttp3.internal.cache.DiskLruCache

/** DiskLruCache.hasJournalErrors (private): set through reflection */
var okhttp3.internal.cache.DiskLruCache.b0: Boolean
    get() = okhttp3.internal.cache.DiskLruCache::class.java.getDeclaredField("hasJournalErrors")
        .apply { isAccessible = true }.getBoolean(this)
    set(value) {
        okhttp3.internal.cache.DiskLruCache::class.java.getDeclaredField("hasJournalErrors")
            .apply { isAccessible = true }.setBoolean(this, value)
    }
