/*
 * A no-argument callback with two modes, fixed by which constructor is used: the first sets
 * selector 0 and the second sets selector 1. Mode 0 puts the negation of the stored flag into a
 * snapshot map under the job's id. Mode 1 replaces the set held in a Compose state with the result
 * of one of two helpers, applied to the previous set and the list's id.
 */
package app.ui4;

import com.pelbevex.data.Job;
import com.pelbevex.data.LocalStarList;

import java.util.Set;

public final class StarListToggleAction implements kotlin.jvm.functions.Function0 {
    public final int title;
    public final Object targetOrList;
    public final Object jobOrState;
    public final boolean enabled;

    public StarListToggleAction(androidx.compose.runtime.snapshots.SnapshotStateMap expandedJobs, Job job, boolean enabled) {
        this.title = 0;
        this.targetOrList = expandedJobs;
        this.jobOrState = job;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (this.title) {
            case 0:
                ((androidx.compose.runtime.snapshots.SnapshotStateMap) this.targetOrList).put(((Job) this.jobOrState).getId(), !this.enabled);
                return zb.z_2.a;
            default:
                LocalStarList list = (LocalStarList) this.targetOrList;
                Set prev = (Set) ((androidx.compose.runtime.MutableState) this.jobOrState).getValue();
                // The flag captured at construction decides which helper runs, regardless of
                // whether the current set already holds the id.
                boolean contains = this.enabled;
                ((androidx.compose.runtime.MutableState) this.jobOrState).setValue((contains ? d0.c_2.s0(prev, list.getId()) : d0.c_2.B0(prev, list.getId())));
                return zb.z_2.a;
        }
    }

    public StarListToggleAction(boolean enabled, LocalStarList list, androidx.compose.runtime.MutableState selection) {
        this.title = 1;
        this.enabled = enabled;
        this.targetOrList = list;
        this.jobOrState = selection;
    }
}
