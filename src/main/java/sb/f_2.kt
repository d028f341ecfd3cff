package sb

/**
 * A link found in text, under the name R8 gave it (sb.f_2): app.starlist.Transformer kind 7 makes one of each address
 * a pattern matched, its trailing punctuation dropped. No other code shows more of it than the address it holds.
 */
object f_2 {
    /** The link to [address]: the address itself. */
    @JvmStatic
    fun b(address: String): String = address
}
