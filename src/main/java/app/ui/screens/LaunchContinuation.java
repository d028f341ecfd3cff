/*
 * Holds eight one-shot coroutine bodies that share one class and are chosen by kind; value carries
 * the object each body works on. create copies value and kind into a new instance bound to the
 * given continuation, and invoke builds that copy and runs it at once with Unit. No body suspends,
 * so each returns its result directly. The jobs start a text classification session, dismiss a
 * tooltip, reapply activity lock flags, run a function, reset a boolean state, apply session
 * scopes, parse commit patches, or load every remaining page of a paged source.
 */
package app.ui.screens;

import android.content.Context;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import androidx.compose.material3.TooltipState;

import com.pelbevex.MainActivity;
import com.pelbevex.data.CommitFile;
import com.pelbevex.data.Session;

import java.util.ArrayList;
import java.util.Set;

import app.diff.ChangedFile;
import app.ui3.DiffHelpers;

import kotlin.InitializedLazyImpl;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.nav.LoadType;
import app.nav.PagedSource;
import androidx.compose.runtime.MutableState;

public final class LaunchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kinds 0 to 6 have their own bodies. create turns any higher value into 7, which runs the
     * trailing paged-source block.
     */
    public final int kind;
    public final Object value;

    public LaunchContinuation(Object v, Continuation q, int k) {
        // Arity 2 matches Function2, which takes a coroutine scope and a continuation.
        super(2, q);
        int i = k;
        this.kind = i;
        this.value = v;
    }

    @Override  // SuspendLambda
    public final Continuation create(Object object, Continuation q) {
        switch (this.kind) {
            case 0: return new LaunchContinuation(this.value, q, 0);
            case 1: return new LaunchContinuation(this.value, q, 1);
            case 2: return new LaunchContinuation(this.value, q, 2);
            case 3: return new LaunchContinuation(this.value, q, 3);
            case 4: return new LaunchContinuation(this.value, q, 4);
            case 5: return new LaunchContinuation(this.value, q, 5);
            case 6: return new LaunchContinuation(this.value, q, 6);
            default: return new LaunchContinuation(this.value, q, 7);
        }
    }

    @Override  // Function2
    public final Object invoke(Object obj, Object obj1) {
        // Every branch does the same thing: obj is the scope, obj1 the continuation, and the fresh
        // copy starts with Unit.
        switch (this.kind) {
            case 0: return ((LaunchContinuation)this.create(((CoroutineScope)obj), ((Continuation)obj1))).invokeSuspend(Unit.INSTANCE);
            case 1: return ((LaunchContinuation)this.create(((CoroutineScope)obj), ((Continuation)obj1))).invokeSuspend(Unit.INSTANCE);
            case 2: return ((LaunchContinuation)this.create(((CoroutineScope)obj), ((Continuation)obj1))).invokeSuspend(Unit.INSTANCE);
            case 3: return ((LaunchContinuation)this.create(((CoroutineScope)obj), ((Continuation)obj1))).invokeSuspend(Unit.INSTANCE);
            case 4: return ((LaunchContinuation)this.create(((CoroutineScope)obj), ((Continuation)obj1))).invokeSuspend(Unit.INSTANCE);
            case 5: return ((LaunchContinuation)this.create(((CoroutineScope)obj), ((Continuation)obj1))).invokeSuspend(Unit.INSTANCE);
            case 6: return ((LaunchContinuation)this.create(((CoroutineScope)obj), ((Continuation)obj1))).invokeSuspend(Unit.INSTANCE);
            default: return ((LaunchContinuation)this.create(((CoroutineScope)obj), ((Continuation)obj1))).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override  // SuspendLambda
    public final Object invokeSuspend(Object object) {
        String obj;
        switch (this.kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the coroutine was resumed with a failure result, that failure is rethrown
                // here before any work begins.
                ResultKt.throwOnFailure(object);
                RefreshAction refreshAction = (RefreshAction)this.value;
                Context context = refreshAction.context;
                androidx.compose.foundation.text.selection.SelectedTextType widgetKind = refreshAction.widget;
                TextClassificationManager textClassificationManager = context.getSystemService(TextClassificationManager.class);
                // Ordinal 0 maps to "edittext" and 1 to "textview". Any other ordinal throws
                // NoWhenBranchMatchedException.
                int i = widgetKind.ordinal();
                if (i != 0) {
                    if (i != 1) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    obj = "textview";
                } else {
                    obj = "edittext";
                }
                TextClassifierApi.ensureAvailable();
                // The session context is built from the app's package name and the widget type.
                // The session is stored on the owner and also returned as the coroutine result.
                TextClassifier textClassificationSession = textClassificationManager.createTextClassificationSession(TextClassifierApi.newContextBuilder(context.getPackageName(), obj).build());
                refreshAction.session = textClassificationSession;
                return textClassificationSession;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                TooltipState loader = (TooltipState)this.value;
                loader.dismiss();
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                MainActivity mainActivity = (MainActivity)this.value;
                int lockFlags = MainActivity.lockFlags;
                mainActivity.applyLockFlags();
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                // The function's return value becomes the coroutine's result.
                return ((Function0)this.value).invoke();
            }
            case 4: {
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                ((MutableState)this.value).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                Set set = (Set)this.value;
                // A null scope set is skipped. A non-null one is applied to the shared Session
                // singleton.
                if (set != null) Session.INSTANCE.applyScopes(set);
                return Unit.INSTANCE;
            }
            case 6: {
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                ArrayList files = (ArrayList)this.value;
                // Because files is a Collection, collectionSizeOrDefault returns its size, and 10
                // is only the fallback. For example, 3 files give capacity 3.
                ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
                int size = files.size();
                int i = 0;
                while(i < size) {
                    Object event = files.get(i);
                    CommitFile commitFile = (CommitFile)event;
                    String patch = commitFile.getPatch();
                    Object object2 = null;
                    // A missing patch, or a parse that returns null, yields EmptyList. The result
                    // is wrapped in an already-initialized lazy, so readers get the parsed value
                    // without triggering a computation.
                    if(patch != null) {
                        object2 = DiffHelpers.parsePatch(patch);
                    }
                    result.add(new ChangedFile(commitFile, new InitializedLazyImpl(object2 == null ? EmptyList.INSTANCE : object2)));
                    ++i;
                }
                return result;
            }
        }
        // Kind 7, and any other kind not handled above, reaches this block.
        CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        PagedSource source = (PagedSource)this.value;
        // A load starts only when the source is idle, not finished, and has no error. The page
        // limit is raised to Integer.MAX_VALUE so loading with LoadType.All is not capped.
        if (!source.isLoading() && !source.isFinished() && source.getError() == null && !source.isLoading() && !source.isFinished()) {
            source.setPageLimit(Integer.MAX_VALUE);
            source.load(LoadType.All);
        }
        return Unit.INSTANCE;
    }
}
