/*
 * Produces GitHub's six-digit two-factor codes from a shared secret and checks codes a user types
 * in. Secrets come in as base32 text or an otpauth link, and parseOtpAuth accepts only links that
 * ask for SHA1, 6 digits and 30 seconds. normalize turns either form into clean base32 and rejects
 * bad input. code decodes that into key bytes and runs HMAC-SHA1 over the period counter. verify
 * accepts the current period and the one on either side.
 */
package com.pelbevex.data

import android.net.Uri
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * GitHub's two-factor codes: RFC 6238 TOTP with SHA1, 6 digits and a 30-second period. A secret is
 * given as base32 text or as an `otpauth://totp/...` link.
 */
object Totp {
    /**
     * The 32 symbols a secret may contain; a symbol's index here is the 5-bit value base32 decodes
     * it to.
     */
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
    private const val PERIOD = 30L
    private const val DIGITS = 6

    /** What an otpauth link carries. */
    data class OtpAuth(val secret: String, val account: String?, val issuer: String?)

    /** Parses `otpauth://totp/Issuer:account?secret=...`; null for any other text. */
    fun parseOtpAuth(text: String): OtpAuth? {
        val trimmed = text.trim()
        /**
         * Any text that is not an otpauth link returns null, so normalize then treats the text as
         * a bare secret.
         */
        if (!trimmed.startsWith("otpauth://", ignoreCase = true)) return null
        val uri = Uri.parse(trimmed)
        if (!uri.host.equals("totp", ignoreCase = true)) return null
        val secret = uri.getQueryParameter("secret") ?: return null
        val algorithm = uri.getQueryParameter("algorithm")
        /**
         * Absent parameters are allowed. A stated algorithm, digit count or period other than the
         * only ones code supports makes the whole link rejected.
         */
        if (algorithm != null && !algorithm.equals("SHA1", ignoreCase = true)) return null
        val digits = uri.getQueryParameter("digits")
        if (digits != null && digits != "6") return null
        val period = uri.getQueryParameter("period")
        if (period != null && period != "30") return null
        /**
         * The path is the label, e.g. "/Example:alice" becomes "Example:alice", giving account
         * "alice" and issuer "Example". A label without a colon is taken wholly as the account,
         * with no issuer unless the issuer parameter is present.
         */
        val label = uri.path.orEmpty().trimStart('/')
        val account = label.substringAfter(':', label).trim().ifEmpty { null }
        val issuer = uri.getQueryParameter("issuer") ?: label.substringBefore(':', "").ifEmpty { null }
        return OtpAuth(secret, account, issuer)
    }

    /** The bare base32 secret: upper case, without spaces, dashes or padding. Throws when invalid. */
    fun normalize(secret: String): String {
        val raw = parseOtpAuth(secret)?.secret ?: secret
        // Uppercasing before filtering lets lower-case secrets pass, e.g. "abcd efgh-ijkl" becomes
        // "ABCDEFGHIJKL". Padding '=' is dropped because base32 ignores it.
        val clean = raw.uppercase().filter { it != ' ' && it != '-' && it != '=' && !it.isWhitespace() }
        require(clean.isNotEmpty() && clean.all { it in ALPHABET }) { "invalid base32 secret" }
        // Each symbol carries 5 bits, so at least 16 symbols (80 bits, 10 bytes) are needed; 15
        // symbols give only 9 bytes.
        require(base32(clean).size >= 10) { "secret too short" }
        return clean
    }

    /**
     * A link must also parse as a supported otpauth link, not merely yield a secret.
     */
    fun isValid(secret: String): Boolean = runCatching { normalize(secret) }.isSuccess &&
        (!secret.trim().startsWith("otpauth://", ignoreCase = true) || parseOtpAuth(secret) != null)

    /**
     * Expects text already checked by normalize, because an unknown symbol's index of -1 would
     * corrupt the buffer. Whole bytes are written as soon as 8 bits are buffered, and fewer than 8
     * leftover bits at the end are dropped. Old bits shifting off the top of the Int never matter,
     * since at most 12 unread bits are kept.
     */
    private fun base32(text: String): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        var buffer = 0
        var bits = 0
        for (c in text) {
            buffer = (buffer shl 5) or ALPHABET.indexOf(c)
            bits += 5
            if (bits >= 8) {
                out.write((buffer shr (bits - 8)) and 0xff)
                bits -= 8
            }
        }
        return out.toByteArray()
    }

    /** The code for the period holding [timeMillis]. */
    fun code(secret: String, timeMillis: Long = System.currentTimeMillis()): String {
        val key = base32(normalize(secret))
        // The period index: 59000 ms gives 1, and 60000 ms gives 2.
        var counter = timeMillis / 1000L / PERIOD
        val message = ByteArray(8)
        // Writes the counter as 8 big-endian bytes, lowest byte last.
        for (i in 7 downTo 0) {
            message[i] = (counter and 0xff).toByte()
            counter = counter shr 8
        }
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(key, "HmacSHA1"))
        val hash = mac.doFinal(message)
        // The low 4 bits of the last byte pick an offset from 0 to 15. The 20-byte SHA1 hash
        // always has the 4 bytes from that offset.
        val offset = hash[hash.size - 1].toInt() and 0x0f
        // Masking the top byte with 0x7f keeps the 31-bit result non-negative.
        val binary = ((hash[offset].toInt() and 0x7f) shl 24) or
            ((hash[offset + 1].toInt() and 0xff) shl 16) or
            ((hash[offset + 2].toInt() and 0xff) shl 8) or
            (hash[offset + 3].toInt() and 0xff)
        var mod = 1
        repeat(DIGITS) { mod *= 10 }
        // mod is 10^6, and padding keeps leading zeros, e.g. 4321 becomes "004321".
        return (binary % mod).toString().padStart(DIGITS, '0')
    }

    /** True when [code] matches the current period or the one before or after (clock skew). */
    fun verify(secret: String, code: String): Boolean {
        if (!isValid(secret)) return false
        val now = System.currentTimeMillis()
        // Tries one period back, the current one and one ahead. Each try normalizes the secret
        // again, and the typed code is trimmed before comparing.
        return (-1..1).any { code(secret, now + it * PERIOD * 1000L) == code.trim() }
    }
}
