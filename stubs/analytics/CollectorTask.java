// Stand-in for the invented name analytics.CollectorTask: the release runnable media3's DefaultAnalyticsCollector posts to its handler. A plain stand-in: it serves only library case 14 of app/ui/screens/CleanupTask.java, which the app never runs.
package analytics;

public class CollectorTask implements Runnable {
    public final int kind;
    public final Object target;

    public CollectorTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
