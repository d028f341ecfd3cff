/*
 * A single suspend lambda serves four startup tasks, chosen by variant. Variant 0 starts a
 * MoveAction and a ControllerTask for a bring-into-view node. Variant 1 keeps an app-lock check in
 * step with the lifecycle. Variant 2 asks for notification permission once, based on a saved flag.
 * Variant 3 restarts a discussion paginator for a chosen language. The five captured objects sit
 * in receiver and first to fourth, and what each holds depends on variant. invoke follows the
 * usual Kotlin pattern: create copies the lambda for a new continuation, and invokeSuspend runs
 * the chosen body on that copy.
 */
package app.startup;

import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import app.ui.screens.ControllerTask;
import app.ui.screens.MoveAction;
import app.ui2.LanguageSelected;
import app.ui3.AvatarImage;
import app.ui4.DiscussionPaginator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.lifecycle.Lifecycle;

import com.pelbevex.MainActivity;
import com.pelbevex.data.AppLock;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the body that runs. Any value other than 0, 1 or 2 takes the default branch, which is
     * variant 3.
     */
    public final int variant;
    /**
     * Not final because, for variant 0, create stores the incoming coroutine scope here. The other
     * variants carry a captured object in it instead.
     */
    public Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor, used by variants 1 to 3. The captured objects are stored as given, and
     * their real types are fixed only by the casts in create and invokeSuspend.
     */
    public StartupCoroutine(Object receiver, Object first, Object second, Object third, Object fourth, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance bound to the new continuation, so each run has its own state.
        // Only variant 0 keeps the incoming value, as receiver; variants 1 to 3 ignore it.
        switch (this.variant) {
            case 0:
                StartupCoroutine startupCoroutine = new StartupCoroutine((BringIntoViewResponderNode) this.first, (LayoutCoordinates) this.second, (Function0) this.third, (Function0) this.fourth, continuation);
                startupCoroutine.receiver = value;
                return startupCoroutine;
            case 1:
                return new StartupCoroutine((MutableState) this.receiver, (MutableState) this.first, (MainActivity) this.second, (Context) this.third, (MutableState) this.fourth, continuation, 1);
            case 2:
                return new StartupCoroutine((SharedPreferences) this.receiver, (androidx.activity.compose.ManagedActivityResultLauncher) this.first, (MutableState) this.second, (Context) this.third, (androidx.activity.compose.ManagedActivityResultLauncher) this.fourth, continuation, 2);
            default:
                // The default case covers variant 3 and any unexpected value, and always rebuilds
                // with variant 3.
                return new StartupCoroutine((DiscussionPaginator) this.receiver, (MutableIntState) this.first, (String) this.second, (String) this.third, (MutableState) this.fourth, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int i = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (i) {
            case 0:
                // Variant 0 returns whatever its body returns. The other variants drop the body's
                // result and return Unit.
                return ((StartupCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                StartupCoroutine startupCoroutine = (StartupCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                startupCoroutine.invokeSuspend(unit);
                return unit;
            case 2:
                StartupCoroutine startupCoroutine2 = (StartupCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                startupCoroutine2.invokeSuspend(unit2);
                return unit2;
            default:
                StartupCoroutine startupCoroutine3 = (StartupCoroutine) create(coroutineScope, continuation);
                Unit unit3 = Unit.INSTANCE;
                startupCoroutine3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (i) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                td.j_2.i(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                BringIntoViewResponderNode screenController = (BringIntoViewResponderNode) firstValue;
                // Both xc.a0_2.u calls take the receiver scope. The first gets a MoveAction built
                // from the node, the coordinates and the third value, and its result is dropped.
                // The second gets a ControllerTask built from the node and the fourth value, and
                // its result is what this branch returns.
                xc.a0_2.u(coroutineScope, null, new MoveAction(screenController, (LayoutCoordinates) secondValue, (Function0) thirdValue, null, 24), 3);
                return xc.a0_2.u(coroutineScope, null, new ControllerTask(screenController, (Function0) fourthValue, null, 27), 3);
            }
            case 1: {
                MutableState lockChecked = (MutableState) firstValue;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                td.j_2.i(result);
                State lifecycleState = (MutableState) this.receiver;
                // first is a flag saying the lock has already been checked during this resumed
                // period. It is cleared when the lifecycle is back at CREATED and no
                // authentication is under way, so the next resume checks again.
                if (((Lifecycle.State) lifecycleState.getValue()) == Lifecycle.State.CREATED && !AppLock.INSTANCE.getAuthenticating()) {
                    lockChecked.setValue(Boolean.FALSE);
                } else if (((Lifecycle.State) lifecycleState.getValue()).compareTo(Lifecycle.State.RESUMED) >= 0 && !((Boolean) lockChecked.getValue()).booleanValue()) {
                    lockChecked.setValue(Boolean.TRUE);
                    AvatarImage.updateLock((MainActivity) secondValue, (Context) thirdValue, (MutableState) fourthValue);
                }
                return unit;
            }
            case 2: {
                // Here second holds the lifecycle state, while in variant 1 the receiver does.
                State lifecycleState = (MutableState) secondValue;
                SharedPreferences sharedPreferences = (SharedPreferences) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                td.j_2.i(result);
                // POST_NOTIFICATIONS is a runtime permission only from API level 33. The saved
                // notification_requested flag limits this branch to the first resumed run while
                // that flag stays unset.
                if (Build.VERSION.SDK_INT >= 33 && ((Lifecycle.State) lifecycleState.getValue()).compareTo(Lifecycle.State.RESUMED) >= 0 && !sharedPreferences.getBoolean("notification_requested", false)) {
                    // The flag is written before the launch, so a later resumed run takes the
                    // other branch. For example, on API 34 the first resumed run launches the
                    // request, and later runs call requestNotifications.
                    sharedPreferences.edit().putBoolean("notification_requested", true).apply();
                    ((androidx.activity.compose.ManagedActivityResultLauncher) firstValue).launch("android.permission.POST_NOTIFICATIONS");
                } else if (((Lifecycle.State) lifecycleState.getValue()).compareTo(Lifecycle.State.RESUMED) >= 0) {
                    // Reached below API 33, or once the flag is set, and only while the lifecycle
                    // is at least RESUMED; any earlier state does nothing.
                    AvatarImage.requestNotifications((Context) thirdValue, sharedPreferences, (androidx.activity.compose.ManagedActivityResultLauncher) fourthValue);
                }
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                td.j_2.i(result);
                // The int state maps to three values: 1 gives false, 2 gives true, and anything
                // else gives null, so 0 passes null. The two strings and the fourth state go into
                // the LanguageSelected passed to restart.
                int intValue = ((MutableIntState) (MutableIntState) firstValue).getIntValue();
                ((DiscussionPaginator) this.receiver).restart(new LanguageSelected((String) secondValue, (String) thirdValue, intValue != 1 ? intValue != 2 ? null : Boolean.TRUE : Boolean.FALSE, (MutableState) fourthValue, null, 11), null);
                return unit;
            }
        }
    }

    /**
     * Variant 0 constructor. receiver is left unset here; invoke always goes through create, which
     * fills it with the scope before invokeSuspend reads it.
     */
    public StartupCoroutine(BringIntoViewResponderNode controller, LayoutCoordinates node, Function0 targetProvider, Function0 invoker, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.first = controller;
        this.second = node;
        this.third = targetProvider;
        this.fourth = invoker;
    }
}
