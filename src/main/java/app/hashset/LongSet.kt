/*
 * Keeps a set of Long values in an open-addressing table: values live in slots, and each slot has
 * one control byte, packed eight per word in control. contains reads eight control bytes at once,
 * matches them against a 7-bit tag, and walks groups with a growing stride until a group holding
 * an empty byte ends the search. equals, hashCode and toString share one scan that reads a slot
 * only when its control byte is below 0x80.
 */
package app.hashset

import checks.throwWithMessage

internal class LongSet(capacity: Int) {
var size = 0

var slots = EmptyLongArray
var control = EmptyControl
var mask = 0
var growthLeft = 0

init {
if (capacity < 0) {
throwWithMessage("Capacity must be a positive value.")
}
initializeTable(capacityForElements(capacity))
}

operator fun contains(
  element: Long,
): Boolean {
// The multiply and xor spread the bits. The low 7 bits become the tag h2, and the bits above
// choose the first probe offset.
val hash = element.hashCode() * -862048943
val spreadHash = hash xor (hash shl 16)
val h2 = spreadHash and 0x7f
val mask = this.mask
var probeOffset = (spreadHash ushr 7) and mask
var probeIndex = 0
// Probe eight control bytes at a time until a group with an empty slot ends the search
while (true) {
val control = this.control
val groupIndex = probeOffset shr 3
val bitOffset = (probeOffset and 7) shl 3
// Reads eight bytes starting at probeOffset across two words. For example, probeOffset 13 gives
// groupIndex 1 and bitOffset 40, so bytes 5 to 7 of word 1 join bytes 0 to 4 of word 2. The last
// term is zero when bitOffset is 0, because a 64-bit shift on the JVM is a no-op and would
// otherwise mix in the whole next word.
val current = (control[groupIndex] ushr bitOffset) or
((control[groupIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63))
val holder = h2 * 0x0101010101010101L
val match = holder xor current
// Sets the top bit of each byte whose control byte equals h2. A tag hit is only a hint, so the
// slot value is compared below.
var candidate2 = match.inv() and (match - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
while (candidate2 != 0L) {
val onesAt = java.lang.Long.numberOfTrailingZeros(candidate2) shr 3
val outerI = (onesAt + probeOffset) and mask
if (slots[outerI] == element) return outerI >= 0
candidate2 = candidate2 and (candidate2 - 1L)
}
// An empty byte in this group ends the probe chain, so the value is not in the set.
if ((current and (current.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) return false
probeIndex += 8
// Offsets move on by 8, then 16, then 24, and so on, always wrapped by mask.
probeOffset = (probeOffset + probeIndex) and mask
}
}

// Returns the first empty or deleted slot on the probe sequence that starts at the given hash
fun findInsertSlot(
  hash: Int,
): Int {
val mask = this.mask
var probeOffset = hash and mask
var probeIndex = 0
while (true) {
val control = this.control
val groupIndex = probeOffset shr 3
val bitOffset = (probeOffset and 7) shl 3
val emptyCandidate = (control[groupIndex] ushr bitOffset) or
((control[groupIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63))
val candidate = emptyCandidate and (emptyCandidate.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
if (candidate != 0L) {
val onesAt = java.lang.Long.numberOfTrailingZeros(candidate) shr 3
return (probeOffset + onesAt) and mask
}
probeIndex += 8
probeOffset = (probeOffset + probeIndex) and mask
}
}

fun initializeTable(
  capacity: Int,
) {
this.mask = if (capacity > 0) kotlin.math.max(7, normalizeCapacity(capacity)) else 0
this.control = if (mask != 0) {
// Rounds up to whole words with room for a sentinel byte at index mask. For example, mask 7 gives
// (22 and -8) shr 3 = 2 words.
LongArray((mask + 15 and 7.inv()) shr 3).also {
it.fill(-9187201950435737472L)
}
} else {
EmptyControl
}
// The control byte after the last slot is the 0xFF sentinel
this.control[mask shr 3] =
this.control[mask shr 3] and (0xFFL shl ((mask and 7) shl 3)).inv() or (0xFFL shl ((mask and 7) shl 3))
this.growthLeft = loadLimit(mask) - size
this.slots = LongArray(this.mask)
}

override fun equals(
  other: Any?,
): Boolean {
if (other === this) return true
if (other !is LongSet) return false
if (other.size != size) return false
val keys = this.slots
// Scans every word in control except the last.
val lastIndex = this.control.size - 2
for (index in 0..lastIndex) {
var slotMask = this.control[index]
val specialCheckMask = (slotMask.inv() shl 7) and slotMask and -0x7f7f7f7f7f7f7f80L
if (specialCheckMask != -9187201950435737472L) {
// Is 8 for words before lastIndex and 7 at lastIndex, the only index where ~(index - lastIndex) is
// negative. For example, index 0 with lastIndex 0 gives 8 - 1 = 7, and the outer loop then breaks.
val elementsTaken = 8 - (((index - lastIndex).inv()).toUInt() ushr 31).toInt()
for (i in 0 until elementsTaken) {
val outerI = (index shl 3) + i
if ((slotMask and 0xFFL) < 0x80L) {
val element = keys[outerI]
if (element !in other) {
return false
}
}
slotMask = slotMask shr 8
}
if (elementsTaken != 8) break
}
}
return true
}

/**
 * Sums the element hashes, so the result ignores slot order, just as equals ignores it by testing
 * membership.
 */
override fun hashCode(): Int {
val keys = this.slots
val lastIndex = this.control.size - 2
var result = 0
for (index in 0..lastIndex) {
var slotMask = this.control[index]
val specialCheckMask = (slotMask.inv() shl 7) and slotMask and -0x7f7f7f7f7f7f7f80L
if (specialCheckMask != -9187201950435737472L) {
val elementsTaken = 8 - (((index - lastIndex).inv()).toUInt() ushr 31).toInt()
for (i in 0 until elementsTaken) {
val outerI = (index shl 3) + i
if ((slotMask and 0xFFL) < 0x80L) {
val element = keys[outerI]
result += element.hashCode()
}
slotMask = slotMask shr 8
}
if (elementsTaken != 8) break
}
}
return result
}

override fun toString(): String {
    val sb = StringBuilder()
    sb.append("[")
    var written = 0
    val keys = this.slots
    val lastIndex = this.control.size - 2
    for (index in 0..lastIndex) {
        var slotMask = this.control[index]
        val specialCheckMask =
            (slotMask.inv() shl 7) and slotMask and -0x7f7f7f7f7f7f7f80L
        if (specialCheckMask != -9187201950435737472L) {
            val elementsTaken = 8 - (((index - lastIndex).inv()).toUInt() ushr 31).toInt()
            for (i in 0 until elementsTaken) {
                val outerI = (index shl 3) + i
                if ((slotMask and 0xFFL) < 0x80L) {
                    val element = keys[outerI]
                    if (written == -1) {
                        sb.append("...")
                        return sb.toString()
                    }
                    if (written != 0)
                        sb.append(", ")
                    sb.append(element)
                    written++
                }
                slotMask = slotMask shr 8
            }
            if (elementsTaken != 8) break
        }
    }
    sb.append("]")
    return sb.toString()
}
}
