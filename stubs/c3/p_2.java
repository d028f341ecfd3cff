// Stand-in for R8's name c3.p_2: the Compose UI's FocusOwnerImpl (the FocusManager behind LocalFocusManager), whose
// moveFocus(focusDirection, Boolean) (h; FocusManager.moveFocus(focusDirection) hands on to it with true) has a
// value-class-mangled name Java can't call. A plain stand-in with only that member, serving only
// app/ui/KeyEventHandlerLambda.java's case 4 (D-pad keys move the focus out of a text field,
// interceptDPadAndMoveFocus, a library case the app never runs).
package c3;

public interface p_2 {
    /** FocusOwner.moveFocus(focusDirection, Boolean); focusDirection is FocusDirection's packed int */
    boolean h(int focusDirection, boolean flag);
}
