/*
 * One-argument callback whose branch is picked by kind, with owner and state cast to a different
 * type in each branch. Kinds 0, 1, 3 and 4 inspect a Compose key event and return a Boolean, kind
 * 2 removes a continuation from a list under a lock, and kind 5 takes a fresh id and builds a
 * MutableSnapshot. Kind 15 calls StarListBatch.update; every other kind reads an index, fetches
 * the item at that index from the list in state and passes it, sometimes with the index, to the
 * function in owner.
 */
package app.ui;

import app.background.DispatchLambda;
import app.ui3.LambdaDispatcher;
import app.ui4.ListItemMapper;
import app.ui4.SettingsActionLambda;
import app.ui4.StarListBatch;
import com.pelbevex.data.Repo;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.input.key.KeyEvent;
import androidx.compose.material3.TooltipState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.HandleState;

public final class KeyEventHandlerLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object owner;
    public final Object state;
    
    /**
     * The dummy flag is not stored; this form always builds kind 0 with the action as owner and
     * the expanded state as state.
     */
    public KeyEventHandlerLambda(Invocable action, boolean dummy, MutableState expandedState) {
		this.kind = 0;
		this.owner = action;
		this.state = expandedState;
	}
    
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    KeyEvent event = (KeyEvent) obj;
                    android.view.KeyEvent keyEvent = event.getNativeKeyEvent();
                    MutableState expandedState = (MutableState) state;
                    Invocable action = (Invocable) owner;
                    
                    // The action runs only when p3.d_2.c gives 1 and the key is either an Enter
                    // key or one whose p3.d_2.a value equals p3.a_2.q under p3.a_2.a.
                    int d = p3.d_2.c(keyEvent);
                    if ((d == 1) && (
                            KeyEventChecks.isEnterKey(keyEvent) ||
                            p3.a_2.a(p3.d_2.a(keyEvent.getKeyCode()), p3.a_2.q))) {
                        action.invoke();
                    }
                    
                    // Whether or not the action ran, the expanded state is set to false and false
                    // is returned, so every key event collapses it.
                    Boolean valFalse = Boolean.FALSE;
                    expandedState.setValue(valFalse);
                    return valFalse;
                }
            case 1:
                {
                    KeyEvent event = (KeyEvent) obj;
                    android.view.KeyEvent keyEvent = event.getNativeKeyEvent();
                    MutableState expandedState = (MutableState) state;
                    TooltipState actionContext = (TooltipState) owner;
                    
                    // The expanded state is cleared only while the tooltip is not visible; false
                    // is returned in either case.
                    if (!actionContext.isVisible()) {
                        expandedState.setValue(Boolean.FALSE);
                    }
                    
                    return Boolean.FALSE;
                }
            case 2:
                {
                    Throwable it = (Throwable) obj;
                    g2.r0_2 helper = (g2.r0_2) owner;
                    Object k = helper.b;
                    kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) state;
                    // The continuation is removed from helper.c while holding helper.b, so other
                    // list changes made under that same lock cannot interleave with it; the
                    // throwable itself plays no part.
                    synchronized (k) {
                        ((ArrayList) helper.c).remove(continuation);
                    }
                    return zb.z_2.a;
                }
            case 3:
                {
                    KeyEvent event = (KeyEvent) obj;
                    android.view.KeyEvent keyEvent = event.getNativeKeyEvent();
                    
                    boolean handled;
                    // Only a Selection handle state together with key code 4 is examined further;
                    // then a p3.d_2.c value of 1 calls g(null) on the a2.d3_2 object and reports
                    // true, while every other combination reports false.
                    if (((LegacyTextFieldState) owner).getHandleState() == HandleState.Selection &&
                            keyEvent.getKeyCode() == 4) {
                        int d = p3.d_2.c(keyEvent);
                        if (d == 1) {
                            a2.d3_2 viewModel = (a2.d3_2) state;
                            viewModel.g(null);
                            handled = true;
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                    return handled ? Boolean.TRUE : Boolean.FALSE;
                }
            case 4:
                {
                    KeyEvent p3Event = (KeyEvent) obj;
                    android.view.KeyEvent keyEvent = p3Event.getNativeKeyEvent();
                    androidx.compose.ui.focus.FocusManager eventResult = (androidx.compose.ui.focus.FocusManager) owner;
                    LegacyTextFieldState subscriptionState = (LegacyTextFieldState) state;
                    
                    android.view.InputDevice device = keyEvent.getDevice();
                    boolean handled = false;
                    
                    // A null device leaves handled false, and each nested check must pass in turn:
                    // source 513 supported, a non-virtual device unless the event source is
                    // 33554433, a p3.d_2.c value of 2, and an event source other than 257.
                    if (device != null) {
                        if (device.supportsSource(513)) {
                            if (!device.isVirtual() || keyEvent.getSource() == 33554433) {
                                if (p3.d_2.c(keyEvent) == 2) {
                                    if (keyEvent.getSource() != 257) {
                                        // The first matching p1.r_2.m code wins: 19, 20, 21 and 22
                                        // pass 5, 6, 3 and 4 to h on the focus manager and return
                                        // its result, while 23 shows the keyboard.
                                        if (p1.r_2.m(19, keyEvent)) {
                                            handled = ((c3.p_2) eventResult).h(5, true);
                                        } else if (p1.r_2.m(20, keyEvent)) {
                                            handled = ((c3.p_2) eventResult).h(6, true);
                                        } else if (p1.r_2.m(21, keyEvent)) {
                                            handled = ((c3.p_2) eventResult).h(3, true);
                                        } else if (p1.r_2.m(22, keyEvent)) {
                                            handled = ((c3.p_2) eventResult).h(4, true);
                                        } else if (p1.r_2.m(23, keyEvent)) {
                                            androidx.compose.ui.platform.SoftwareKeyboardController i2 = subscriptionState.getKeyboardController();
                                            if (i2 != null) {
                                                androidx.compose.ui.platform.DelegatingSoftwareKeyboardController mInfo = (androidx.compose.ui.platform.DelegatingSoftwareKeyboardController) i2;
                                                mInfo.show();
                                            }
                                            // Handled is true here even when getKeyboardController
                                            // returns null and nothing is shown.
                                            handled = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return handled ? Boolean.TRUE : Boolean.FALSE;
                }
            case 5:
                {
                    androidx.compose.runtime.snapshots.SnapshotIdSet job = (androidx.compose.runtime.snapshots.SnapshotIdSet) obj;
                    long id;
                    // Reading and incrementing v2.o_2.e happen together under v2.o_2.c, so two
                    // calls to this branch never receive the same id; owner and state become the
                    // snapshot's two function arguments.
                    synchronized (v2.o_2.c) {
                        id = v2.o_2.e;
                        v2.o_2.e = id + 1;
                    }
                    return new androidx.compose.runtime.snapshots.MutableSnapshot(id, job, (kotlin.jvm.functions.Function1) owner, (kotlin.jvm.functions.Function1) state);
                }
            case 6:
                {
                    // Kinds 6 to 9, 17 and 26 pass both the index and the item to a Function2; an
                    // index outside the list makes get throw before owner is called.
                    int index = ((Number) obj).intValue();
                    return ((Function2) owner).invoke(index, ((ArrayList) state).get(index));
                }
            case 7:
                {
                    int index = ((Number) obj).intValue();
                    return ((Function2) owner).invoke(index, ((List) state).get(index));
                }
            case 8:
                {
                    int index = ((Number) obj).intValue();
                    return ((Function2) owner).invoke(index, ((List) state).get(index));
                }
            case 9:
                {
                    int index = ((Number) obj).intValue();
                    return ((Function2) owner).invoke(index, ((List) state).get(index));
                }
            case 10:
                {
                    int index = ((Number) obj).intValue();
                    // Only the item, read from a SnapshotStateList, is passed on, and the index is
                    // not forwarded.
                    return ((kotlin.jvm.functions.Function1) owner).invoke(((SnapshotStateList) state).get(index));
                }
            case 11:
                {
                    int index = ((Number) obj).intValue();
                    // Kinds 11 to 14, 16 and 18 to 20 hand just the item to a LambdaDispatcher,
                    // differing only in whether state is cast to ArrayList or List.
                    return ((LambdaDispatcher) owner).invoke(((ArrayList) state).get(index));
                }
            case 12:
                {
                    int index = ((Number) obj).intValue();
                    return ((LambdaDispatcher) owner).invoke(((List) state).get(index));
                }
            case 13:
                {
                    int index = ((Number) obj).intValue();
                    return ((LambdaDispatcher) owner).invoke(((List) state).get(index));
                }
            case 14:
                {
                    int index = ((Number) obj).intValue();
                    return ((LambdaDispatcher) owner).invoke(((ArrayList) state).get(index));
                }
            case 15:
                {
                    ((Boolean) obj).booleanValue();
                    // The Repo in owner and the MutableState in state go to StarListBatch.update,
                    // and zb.z_2.a is returned.
                    StarListBatch.update((Repo) owner, (MutableState) state);
                    return zb.z_2.a;
                }
            case 16:
                {
                    int index = ((Number) obj).intValue();
                    return ((LambdaDispatcher) owner).invoke(((ArrayList) state).get(index));
                }
            case 17:
                {
                    int index = ((Number) obj).intValue();
                    return ((Function2) owner).invoke(index, ((List) state).get(index));
                }
            case 18:
                {
                    int index = ((Number) obj).intValue();
                    return ((LambdaDispatcher) owner).invoke(((List) state).get(index));
                }
            case 19:
                {
                    int index = ((Number) obj).intValue();
                    return ((LambdaDispatcher) owner).invoke(((List) state).get(index));
                }
            case 20:
                {
                    int index = ((Number) obj).intValue();
                    return ((LambdaDispatcher) owner).invoke(((ArrayList) state).get(index));
                }
            case 21:
                {
                    int index = ((Number) obj).intValue();
                    // DispatchLambda receives only the item, not its index.
                    return ((DispatchLambda) owner).invoke(((List) state).get(index));
                }
            case 22:
                {
                    int index = ((Number) obj).intValue();
                    // Kinds 22, 25, 27, 28 and the default hand only the item to a ListItemMapper.
                    return ((ListItemMapper) owner).invoke(((ArrayList) state).get(index));
                }
            case 23:
                {
                    int index = ((Number) obj).intValue();
                    // Kinds 23 and 24 pass both the index and the item to a SettingsActionLambda.
                    return ((SettingsActionLambda) owner).invoke(index, ((List) state).get(index));
                }
            case 24:
                {
                    int index = ((Number) obj).intValue();
                    return ((SettingsActionLambda) owner).invoke(index, ((List) state).get(index));
                }
            case 25:
                {
                    int index = ((Number) obj).intValue();
                    return ((ListItemMapper) owner).invoke(((List) state).get(index));
                }
            case 26:
                {
                    int index = ((Number) obj).intValue();
                    return ((Function2) owner).invoke(index, ((List) state).get(index));
                }
            case 27:
                {
                    int index = ((Number) obj).intValue();
                    return ((ListItemMapper) owner).invoke(((ArrayList) state).get(index));
                }
            case 28:
                {
                    int index = ((Number) obj).intValue();
                    return ((ListItemMapper) owner).invoke(((List) state).get(index));
                }
            default:
                {
                    // Any kind above 28, or a negative kind, falls here, so state must be an
                    // ArrayList and owner a ListItemMapper.
                    int index = ((Number) obj).intValue();
                    return ((ListItemMapper) owner).invoke(((ArrayList) state).get(index));
                }
        }
    }

	/**
	 * The kind chosen here fixes which branch of invoke runs, and owner and state must have the
	 * types that branch casts to, or invoke throws ClassCastException.
	 */
	public KeyEventHandlerLambda(int kind, Object owner, Object state) {
		this.kind = kind;
		this.owner = owner;
		this.state = state;
	}
}
