/*
 * Scans the source's hashed entry table one metadata word at a time and copies each live key into
 * a key list. It maps each key to a VectorizedKeyframeInfo built from the entry's converted key
 * and its action. It then adds the boundary keys and sorts the list before wrapping everything in
 * a SnapshotMap.
 */
package app.actions

import app.dispatch.ApiUtilsKt
import app.errors.Errors
import app.hashset.KeyBuilder
import app.hashset.ValueBuilder

/**
 * Builds a [SnapshotMap] from the entries of a [SourceMap], adding the keys 0 and the source's
 * limit when they are missing and keeping the key list sorted.
 */
internal class MapSnapshotFactory(@JvmField val source: SourceMap) : SetShortcutVisibleAction {

    override fun createMap(keyMapper: KeyMapper): SnapshotMap {
        val settings = source
        val entries = settings.entries
        // Two spare slots leave room for key 0 and the limit, which may be added below.
        val keyList = KeyBuilder(entries.size + 2)
        val valueMap = ValueBuilder(entries.size)

        val keys = entries.keys
        val values = entries.values

        val metadata = entries.metadata
        // With a single metadata word, lastGroup is -1 and no entry is scanned.
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Skip groups whose slots are all empty or deleted.
                if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // For i below lastGroup the difference is negative, its inverse non-negative,
                    // and the shift gives 0, so 8 slots are read. At i == lastGroup the inverse of
                    // 0 is -1, which gives 1, so only 7 slots are read.
                    val groupSize = 8 - ((i - lastGroup).inv() ushr 31)
                    for (j in 0 until groupSize) {
                        // A low byte under 128 marks a filled slot. The index is word times 8 plus
                        // byte position, so word 2, byte 3 gives index 19.
                        if ((slot and 0xFFL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            // A value that is not a FloatKeyEntry throws ClassCastException here.
                            val entry = values[index] as FloatKeyEntry
                            keyList.add(key)
                            valueMap.put(key, VectorizedKeyframeInfo((keyMapper.convert(entry.key) as ValueSource), entry.value))
                        }
                        slot = slot shr 8
                    }
                    if (groupSize != 8) {
                        break
                    }
                }
                if (i == lastGroup) {
                    break
                } else {
                    i++
                }
            }
        }

        if (!entries.containsKey(0)) {
            val size = keyList.size
            if (size < 0) {
                Errors.illegalArgument("Index must be between 0 and size")
                throw NullPointerException()
            }
            // The extra capacity lets the existing keys move up one place so that slot 0 is free
            // for key 0.
            keyList.ensureCapacity(size + 1)
            val items = keyList.items
            val count = keyList.size
            if (count != 0) {
                ApiUtilsKt.copyRange(1, 0, count, items, items)
            }
            items[0] = 0
            keyList.size++
        }
        // A limit that is already an entry key is kept as it is and is not appended again.
        if (!entries.containsKey(settings.limit)) {
            keyList.add(settings.limit)
        }
        val finalSize = keyList.size
        // Sorting covers only the live range, because the backing array can be longer than the
        // size.
        if (finalSize != 0) {
            val items = keyList.items
            items.sort(0, finalSize)
        }

        return SnapshotMap(keyList, valueMap, settings.limit, Modes.DEFAULT)
    }
}
