/*
 * Mutable start and end times. The no-argument constructor sets both to Long.MIN_VALUE + 1, and
 * the three-argument one ignores its int.
 */
package app.net;

public final class EndRecord {
    public long startTime;
    public long endTime;

    public EndRecord() {
        this.startTime = -9223372036854775807L;
        this.endTime = -9223372036854775807L;
    }

    public EndRecord(int _unused, long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
