/*
 * Runs FetchStarListBlock(key, value, page, null) on the store through runBlock and returns
 * whatever that yields.
 */
package app.ui4

import app.common.runAction as runBlock
import app.nav.Api2 as DownloadClient

suspend fun PrefetchTask(store: DownloadClient, key: String, value: String, page: Int): Any? {
    val localKey: String = key
    val localValue: String = value
    val localPage: Int = page
    return runBlock(store, FetchStarListBlock(localKey, localValue, localPage, null as Any?))
}
