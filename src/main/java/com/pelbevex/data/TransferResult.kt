package com.pelbevex.data

/**
 * The outcome of one transfer: either it completed, or it failed with a
 * message, whether a retry makes sense, and the HTTP status if there was one.
 */
public sealed interface TransferResult {
    /**
     * Failure state carries no data; successful transfers are compared by identity alone.
     */
    public data object Complete : TransferResult

    /**
     * A null httpCode means the failure had no HTTP status.
     */
    public data class Failed(val message: String, val retryable: Boolean, val http: Int? = null) : TransferResult
}
