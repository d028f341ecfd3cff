/*
 * A no-argument callback that opens the log screen for one job. It builds a job-log screen from
 * the owner, the repository name and the job's id and name, then pushes it on the navigator.
 */
package app.ui4;

import com.pelbevex.data.Job;

public final class JobActionCallback implements kotlin.jvm.functions.Function0 {
    public final int title;
    public final app.nav.NavigationController navigator;
    public final String owner;
    public final String repoName;
    public final Job job;

    public JobActionCallback(app.nav.NavigationController navigator, String owner, String repoName, Job job, int selector) {
        this.title      = selector;
        this.navigator  = navigator;
        this.owner      = owner;
        this.repoName   = repoName;
        this.job        = job;
    }

    @Override
    public final Object invoke() {
        // Both branches build the same screen, so every selector value gives the same result, and
        // each invoke pushes another screen.
        switch (this.title) {
            case 0:
                app.nav.JobLog screen = new app.nav.JobLog(this.owner, this.repoName, this.job.getId(), this.job.getName());
                this.navigator.pushScreen(screen);
                return zb.z_2.a;
            default:
                app.nav.JobLog screen2 = new app.nav.JobLog(this.owner, this.repoName, this.job.getId(), this.job.getName());
                this.navigator.pushScreen(screen2);
                return zb.z_2.a;
        }
    }
}
