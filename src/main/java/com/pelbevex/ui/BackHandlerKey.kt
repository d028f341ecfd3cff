/*
 * Equality and hashing both use the owner and the composite key, so two keys are equal only when
 * both match and equal keys always hash alike.
 */
package com.pelbevex.ui

import h0.BaseKey
import runtime.*

/** Identifies a back handler by its owner and its position in the composition. */
class BackHandlerKey(val compositeKey: Long, val owner: Any) :
    BaseKey() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackHandlerKey) return false
        if (owner != other.owner) return false
        return compositeKey == other.compositeKey
    }

    // The owner hash is multiplied by 31 and the key hash added; owner hash 2 and key hash 5 give
    // 67.
    override fun hashCode(): Int {
        var result = owner.hashCode()
        result = 31 * result + compositeKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "BackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
    }
}
