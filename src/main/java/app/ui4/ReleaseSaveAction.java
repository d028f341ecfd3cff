/*
 * Saves a release from the edit form. Title, body, draft, prerelease, latest and target values are
 * collected from Compose state into a ReleaseEdit, and the title and body are also copied into a
 * DraftValue. The form is marked as saving and any earlier error is cleared. Then the api, an
 * ActionCallback sharing the same saving and error states, and a SaveReleaseAction carrying the
 * edit, the draft and the navigator are passed to ac.n_2.f. invoke returns right after that
 * hand-off.
 */
package app.ui4;

import android.content.Context;

import com.pelbevex.data.DraftController;
import com.pelbevex.data.DraftValue;
import com.pelbevex.data.Release;
import com.pelbevex.data.ReleaseEdit;

import app.nav.Api2;
import app.nav.NavigationController;

public final class ReleaseSaveAction implements kotlin.jvm.functions.Function0 {
    public final String tagName;
    public final boolean tagExists;
    public final Api2 api;
    public final androidx.compose.runtime.MutableState saving;
    public final androidx.compose.runtime.MutableState error;
    public final androidx.compose.runtime.MutableState target;
    public final androidx.compose.runtime.MutableState title;
    public final androidx.compose.runtime.MutableState body;
    public final androidx.compose.runtime.MutableState isDraft;
    public final androidx.compose.runtime.MutableState prerelease;
    public final androidx.compose.runtime.MutableState latest;
    public final Release release;
    public final String owner;
    public final String repo;
    public final DraftController draftController;
    public final Context context;
    public final NavigationController navigator;

    public ReleaseSaveAction(String tagName, boolean tagExists, Api2 api, androidx.compose.runtime.MutableState saving, androidx.compose.runtime.MutableState error, androidx.compose.runtime.MutableState target,
            androidx.compose.runtime.MutableState title, androidx.compose.runtime.MutableState body, androidx.compose.runtime.MutableState isDraft, androidx.compose.runtime.MutableState prerelease, androidx.compose.runtime.MutableState latest, Release release,
            String owner, String repo, DraftController draftController, Context context,
            NavigationController navigator) {
        this.tagName = tagName;
        this.tagExists = tagExists;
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
        // Saving is raised and the previous error cleared before the request is built, so a retry
        // starts without a stale message.
        this.saving.setValue(Boolean.TRUE);
        this.error.setValue(null);
        // The target is only sent for a tag still to be made.
        String target = !this.tagExists ? (String) this.target.getValue() : null;
        // The release title goes through uc.m_2.n0 and toString, while the body is sent as the raw
        // TextFieldValue text; the three flag states are cast to Boolean as they stand.
        ReleaseEdit edit = new ReleaseEdit(this.tagName, target, uc.m_2.n0((String) this.title.getValue()).toString(),
                ((androidx.compose.ui.text.input.TextFieldValue) this.body.getValue()).getText(), (Boolean) this.isDraft.getValue(),
                (Boolean) this.prerelease.getValue(), (Boolean) this.latest.getValue());
        // The draft keeps the title exactly as typed, unlike the edit above, so saved draft text
        // matches what the field holds.
        DraftValue draftValue = new DraftValue((String) this.title.getValue(), ((androidx.compose.ui.text.input.TextFieldValue) this.body.getValue()).getText(),
                null, null, null, null, 60, null);
        // ActionCallback is built over the same saving and error states that were raised and
        // cleared above, together with the tag name and 9, and SaveReleaseAction gets a trailing
        // null.
        ac.n_2.f(this.api, new ActionCallback(this.tagName, this.saving, this.error, 9),
                new SaveReleaseAction(this.release, this.owner, this.repo, edit, this.draftController, draftValue,
                        this.context, this.navigator, null));
        return zb.z_2.a;
    }
}
