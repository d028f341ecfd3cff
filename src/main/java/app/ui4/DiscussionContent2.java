/*
 * Composable callback with three kinds, fixed by the constructor. Kinds 0 and 1 come from the
 * second constructor and redraw DiscussionCardKt.DiscussionCard with a stored list, strings, flag,
 * modifier and callback. Kind 2 comes from the first constructor and draws a discussion's body
 * inside a box node: it creates or reuses the node, sets its measure policy, locals, key hash and
 * modifier, shows the user card with vote state, and adds a reply row when $showReply is true. The
 * Object fields hold different types per kind, so each branch casts them back to what its
 * constructor stored.
 */
package app.ui4;

import android.content.Context;

import app.nav.Api2;
import app.ui3.StateResetAction;
import kotlin.Unit;
import com.pelbevex.data.Discussion;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.i18n.Strings;
import layout.Alignments;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.BoxPolicies;
import node.ComposeKeys;
import kotlin.jvm.functions.Function0;
import runtime.ComposeSlots;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import ui.AlignmentDefaults;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierHelper;

import java.util.List;

public final class DiscussionContent2 implements Function2 {
    /**
     * The first constructor sets 2 and the second takes the caller's value. Every value other than
     * 0 and 1 takes the box branch.
     */
    public final /* synthetic */ int $kind;
    public final /* synthetic */ Object $discussion;
    public final /* synthetic */ boolean $showReply;
    public final /* synthetic */ Object $onReply;
    public final /* synthetic */ Object $upvoteStore;
    public final /* synthetic */ Object $downvoteStore;
    public final /* synthetic */ Object $api;
    public final /* synthetic */ Object $context;
    public final /* synthetic */ Object $replyTarget;

    public DiscussionContent2(Discussion discussion, boolean z, MutableState mutableState, SnapshotStateMap booleanMap, SnapshotStateMap booleanMap2, Api2 api2, Context context, MutableState mutableState2) {
        this.$kind = 2;
        this.$discussion = discussion;
        this.$showReply = z;
        this.$onReply = mutableState;
        this.$upvoteStore = booleanMap;
        this.$downvoteStore = booleanMap2;
        this.$api = api2;
        this.$context = context;
        this.$replyTarget = mutableState2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                // Kinds 0 and 1 make the same call, passing a fixed changed value of 1 through
                // updateChangedFlags rather than a stored mask.
                DiscussionCardKt.DiscussionCard((List) this.$discussion, (String) this.$upvoteStore, (String) this.$downvoteStore, (String) this.$api, this.$showReply, (List) this.$onReply, (Modifier) this.$context, (Function0) this.$replyTarget, (Composer) obj, ComposeSlots.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                DiscussionCardKt.DiscussionCard((List) this.$discussion, (String) this.$upvoteStore, (String) this.$downvoteStore, (String) this.$api, this.$showReply, (List) this.$onReply, (Modifier) this.$context, (Function0) this.$replyTarget, (Composer) obj, ComposeSlots.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Discussion discussion = (Discussion) this.$discussion;
                MutableState mutableState = (MutableState) this.$onReply;
                SnapshotStateMap booleanMap = (SnapshotStateMap) this.$upvoteStore;
                SnapshotStateMap booleanMap2 = (SnapshotStateMap) this.$downvoteStore;
                Api2 api2 = (Api2) this.$api;
                Context context = (Context) this.$context;
                MutableState mutableState2 = (MutableState) this.$replyTarget;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Runs the body unless the low two bits of the changed int equal 2 and the
                // composer allows skipping. Otherwise the whole group is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Alignment alignment2 = AlignmentDefaults.TopStart;
                    // Measure policy for the box node built below, taken from the composer's
                    // remembered policies.
                    MeasurePolicy boxMeasurePolicyRememberBoxMeasurePolicy = BoxPolicies.rememberBoxMeasurePolicy(Alignments.align(8), alignment2, composer, 54);
                    int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocalScopeCurrentLocals = composer.getCurrentCompositionLocalMap();
                    Modifier modifierComposed = ModifierHelper.composed(composer, ModifierCompanion.Companion);
                    Function0 composeNodeInit = ComposeKeys.Constructor;
                    // When inserting, a new node is built from ComposeKeys.Constructor; otherwise
                    // the node already in the slot table is reused. startReusableNode must be
                    // matched by the endNode call at the end of this branch.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeInit);
                    } else {
                        composer.useNode();
                    }
                    // These setters apply the policy, locals, key hash and modifier to the current
                    // node, so they must run between the node start and endNode.
                    ComposeSlots.set(composer, boxMeasurePolicyRememberBoxMeasurePolicy, ComposeKeys.SetMeasurePolicy);
                    ComposeSlots.set(composer, compositionLocalScopeCurrentLocals, ComposeKeys.SetResolvedCompositionLocals);
                    ComposeSlots.set(composer, iHashCode, ComposeKeys.SetCompositeKeyHash);
                    ComposeSlots.setOnce(composer, ComposeKeys.SetCompositionLocalMap);
                    ComposeSlots.set(composer, modifierComposed, ComposeKeys.SetModifier);
                    // Vote state comes from the two boolean maps together with the discussion's
                    // id, upvote count and viewer flags.
                    ProfileComposables.ShowUserCard(booleanMap, booleanMap2, api2, context, discussion.getId(), discussion.getUpvoteCount(), discussion.getViewerHasUpvoted(), discussion.getViewerCanUpvote(), composer);
                    // Both branches open a replace group, each with its own key, so turning the
                    // reply row on or off swaps groups. The single endReplaceGroup after the if
                    // closes whichever group was opened.
                    if (this.$showReply) {
                        composer.startReplaceGroup(-700489120);
                        String strLocalized = Strings.localized("\u56de\u590d");
                        boolean zChanged = composer.changed(mutableState);
                        Object objRememberedValue = composer.rememberedValue();
                        // The reply action is rebuilt only when the reply state changed or nothing
                        // was stored yet; otherwise the remembered callback object is reused
                        // across redraws.
                        if (zChanged || objRememberedValue == ComposerEmpty.Empty) {
                            objRememberedValue = new StateResetAction(mutableState2, mutableState, 21);
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        ProfileComposables.CommentRow(strLocalized, (Function0) objRememberedValue, composer, 0);
                    } else {
                        composer.startReplaceGroup(-240271461);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor for kinds 0 and 1. The first list goes in $discussion, the three strings in the
     * vote and api fields, the second list in $onReply, the modifier in $context and the callback
     * in $replyTarget.
     */
    public DiscussionContent2(List list, String str, String str2, String str3, boolean z, List list2, Modifier modifier2, Function0 function0, int i, int i2) {
        this.$kind = i2;
        this.$discussion = list;
        this.$upvoteStore = str;
        this.$downvoteStore = str2;
        this.$api = str3;
        this.$showReply = z;
        this.$onReply = list2;
        this.$context = modifier2;
        this.$replyTarget = function0;
    }
}
