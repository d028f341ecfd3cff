package app.ui;

/**
 * A fresh value written into a state to reset it (Invocable kind 0, StateSetterAction case 1). It carries nothing
 * and keeps Object's identity equality, so each new instance differs from the one before and the state's readers
 * see the write.
 */
public final class ResetState {
}
