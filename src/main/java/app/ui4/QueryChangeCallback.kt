/*
 * Single-argument callback whose mode is fixed by the constructor that ran: the first sets kind 0,
 * the second kind 1. Kind 0 writes the incoming string into queryState and empties the results
 * list only when clearWhenBlank and enabled are both true and the string is not blank. Kind 1
 * forwards its four stored values to ReviewDialogs.show. The fields are loosely typed so that both
 * modes can share them, and invoke casts them back to the types its constructor took.
 */
package app.ui4

/** 文本变化 → 更新 query + 清缓存.  */
class QueryChangeCallback : Function1<Any?, Any?> {
  val kind: Int
  val clearWhenBlank: Boolean
  val results: List<*>?
  val queryState: Any?
  val enabled: Boolean

  constructor(
    clearWhenBlank: Boolean,
    enabled: Boolean,
    results: androidx.compose.runtime.snapshots.SnapshotStateList<*>,
    queryState: androidx.compose.runtime.MutableState<String>,
  ) {
    kind = 0
    this.clearWhenBlank = clearWhenBlank
    this.enabled = enabled
    this.results = results
    this.queryState = queryState
  }

  constructor(
    clearWhenBlank: Boolean,
    results: List<*>?,
    queryState: LabeledEntry,
    enabled: Boolean,
  ) {
    kind = 1
    this.clearWhenBlank = clearWhenBlank
    this.results = results
    this.queryState = queryState
    this.enabled = enabled
  }

  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val cleared = results as androidx.compose.runtime.snapshots.SnapshotStateList<*>
        val selection = queryState as androidx.compose.runtime.MutableState<String>
        val current = p1 as String
        selection.value = current
        if (clearWhenBlank && enabled && current.isNotBlank()) {
          cleared.clear()
        }
        Unit
      }

      else -> {
        // p1 is not read in this mode.
        val current = queryState as LabeledEntry
        ReviewDialogs.show(clearWhenBlank, results, current, enabled)
        Unit
      }
    }
  }
}
