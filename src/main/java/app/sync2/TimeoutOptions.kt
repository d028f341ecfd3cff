/*
 * Holds the timeout settings, defaulting to 45, 5 and 5 seconds, plus the checker's shared time
 * source.
 */
package app.sync2

import i7.TimeSourceImpl
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

data class TimeoutOptions(
    val initialTimeout: Duration = 45.seconds,
    val additionalTime: Duration = 5.seconds,
    val idleTimeout: Duration = 5.seconds,
    val timeSource: TimeSourceImpl = WorkStatusChecker.defaultTimeSource,
)
