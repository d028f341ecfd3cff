// Plain stand-in for the invented name jobs.PendingJob: the job a library failure callback holds
// (app/state/SneakyThrowCallback.java; the library is not identified). Serves only that callback, which no caller
// constructs.
package jobs;

public interface PendingJob {
}
