package app.ui4;

import android.content.Context;

import com.pelbevex.data.DraftController;
import com.pelbevex.data.DraftValue;
import com.pelbevex.data.Release;
import com.pelbevex.data.ReleaseEdit;

import app.nav.Api2;
import app.nav.NavigationController;

/**
 * Saves a release edit from the form holders and starts the save through the API.
 */
public final class ReleaseSaveAction implements mc.a_2 {
    public final String tagName;
    public final boolean isNew;
    public final Api2 api;
    public final g2.e1_2 saving;
    public final g2.e1_2 error;
    public final g2.e1_2 target;
    public final g2.e1_2 title;
    public final g2.e1_2 body;
    public final g2.e1_2 isDraft;
    public final g2.e1_2 prerelease;
    public final g2.e1_2 latest;
    public final Release release;
    public final String owner;
    public final String repo;
    public final DraftController draftController;
    public final Context context;
    public final NavigationController navigator;

    public ReleaseSaveAction(String tagName, boolean isNew, Api2 api, g2.e1_2 saving, g2.e1_2 error, g2.e1_2 target,
            g2.e1_2 title, g2.e1_2 body, g2.e1_2 isDraft, g2.e1_2 prerelease, g2.e1_2 latest, Release release,
            String owner, String repo, DraftController draftController, Context context,
            NavigationController navigator) {
        this.tagName = tagName;
        this.isNew = isNew;
        this.api = api;
        this.saving = saving;
        this.error = error;
        this.target = target;
        this.title = title;
        this.body = body;
        this.isDraft = isDraft;
        this.prerelease = prerelease;
        this.latest = latest;
        this.release = release;
        this.owner = owner;
        this.repo = repo;
        this.draftController = draftController;
        this.context = context;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Marks saving and clears a stale error before the request starts, so the form shows
        // progress from a clean state.
        this.saving.setValue(Boolean.TRUE);
        this.error.setValue(null);
        // The target is only sent when isNew is false.
        String target = !this.isNew ? (String) this.target.getValue() : null;
        // Only the title is trimmed; the body text is sent as entered.
        ReleaseEdit edit = new ReleaseEdit(this.tagName, target, uc.m_2.n0((String) this.title.getValue()).toString(),
                ((n4.w_2) this.body.getValue()).a.S, (Boolean) this.isDraft.getValue(),
                (Boolean) this.prerelease.getValue(), (Boolean) this.latest.getValue());
        // The draft keeps the untrimmed title and body so it matches what the user typed.
        DraftValue draftValue = new DraftValue((String) this.title.getValue(), ((n4.w_2) this.body.getValue()).a.S,
                null, null, null, null, 60, null);
        // The callback gets the same saving and error holders so it can end the saving state and
        // report failure.
        ac.n_2.f(this.api, new ActionCallback(this.tagName, this.saving, this.error, 9),
                new SaveReleaseAction(this.release, this.owner, this.repo, edit, this.draftController, draftValue,
                        this.context, this.navigator, null));
        return zb.z_2.a;
    }
}
