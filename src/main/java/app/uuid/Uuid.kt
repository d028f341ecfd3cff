/*
 * Holds a 128-bit UUID as two Longs and gives it a hyphenated text form, unsigned ordering,
 * equality and hashing.
 */
package app.uuid

import format.formatBytesInto
import java.io.Serializable

public class Uuid(
  public val mostSignificantBits: Long,
  public val leastSignificantBits: Long,
) : Comparable<Uuid>, Serializable {
  override fun toString(): String {
    // 8-4-4-4-12 hex groups separated by hyphens
    val chars = ByteArray(36)
    // The byte ranges 0–4, 4–6 and 6–8 of the high half and 0–2 and 2–8 of the low half match the
    // group widths of 8, 4, 4, 4 and 12 digits.
    formatBytesInto(mostSignificantBits, chars, 0, 0, 4)
    chars[8] = '-'.code.toByte()
    formatBytesInto(mostSignificantBits, chars, 9, 4, 6)
    chars[13] = '-'.code.toByte()
    formatBytesInto(mostSignificantBits, chars, 14, 6, 8)
    chars[18] = '-'.code.toByte()
    formatBytesInto(leastSignificantBits, chars, 19, 0, 2)
    chars[23] = '-'.code.toByte()
    formatBytesInto(leastSignificantBits, chars, 24, 2, 8)
    return chars.decodeToString()
  }

  override operator fun compareTo(other: Uuid): Int {
    if (this.mostSignificantBits != other.mostSignificantBits) {
      // Unsigned comparison makes -1L the largest half rather than one below 0L.
      return this.mostSignificantBits.toULong().compareTo(other.mostSignificantBits.toULong())
    }
    return leastSignificantBits.toULong().compareTo(other.leastSignificantBits.toULong())
  }

  override fun equals(other: Any?): Boolean =
    other is Uuid &&
      this.mostSignificantBits == other.mostSignificantBits &&
      this.leastSignificantBits == other.leastSignificantBits

  /**
   * Equal UUIDs have equal halves, so the xor gives them equal hashes.
   */
  override fun hashCode(): Int = (mostSignificantBits xor leastSignificantBits).hashCode()

  public companion object {
    public val NIL: Uuid = Uuid(0L, 0L)
  }
}
