/*
 * Node that records, through x0, that it has been placed, and only then lets findTarget report a
 * target. When j is called, it builds an ActionInvoker and a variant-0 StartupCoroutine from the
 * given node and provider and passes the coroutine to a0_2.i with the caller's continuation.
 * findTarget reads this node's e0 flag and its visible state, checks the other node's attachment
 * through W0(), and only then asks the provider for a target.
 */
package app.startup;

import app.ui.ActionInvoker;
import app.ui2.MoveAction;

import b3.b_2;

import d3.c_2;

import ec.CoroutineSingletons;

import v3.u_2;

import x2.p_2;

import x3.e1_2;
import x3.l_2;
import x3.v_2;

import xc.a0_2;

import zb.Unit;

public final class ScreenController extends p_2 implements c4.a_2, v_2 {
    public MoveAction controller;
    /**
     * Starts false, is set only by x0, and is never reset in this class; findTarget requires it.
     */
    public boolean visible;

    // Returns null unless this node and the given node are both attached and a target is provided.
    public static final c_2 findTarget(ScreenController screenController, e1_2 node, b_2 targetProvider) {
        // Both conditions must hold, so before x0 has run this method always returns null.
        if (screenController.e0 && screenController.visible) {
            e1_2 parent = l_2.w(screenController);
            // A node whose W0().e0 flag is false is treated as absent, and the method falls
            // through to null.
            e1_2 attachedNode = node.W0().e0 ? node : null;
            if (attachedNode != null) {
                // The provider is called only after both attachment checks pass, so it is never
                // invoked for a detached node. A null result from it also yields null.
                c_2 target = (c_2) targetProvider.invoke();
                if (target != null) {
                    // The result of parent.H(attachedNode, false).e() is given to the target's j
                    // method, and that value is returned.
                    return target.j(parent.H(attachedNode, false).e());
                }
            }
        }
        return null;
    }

    @Override
    public final boolean F0() {
        return false;
    }

    @Override
    public final Object j(e1_2 node, b_2 targetProvider, fc.ContinuationImpl continuation) {
        ActionInvoker invoker = new ActionInvoker(this, node, targetProvider, 6);
        // If a0_2.i returns the COROUTINE_SUSPENDED marker, it is forwarded so the caller suspends
        // too; any other result means the work finished, and Unit is returned.
        Object result = a0_2.i(new StartupCoroutine(this, node, targetProvider, invoker, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void x0(u_2 coordinates) {
        this.visible = true;
    }
}
