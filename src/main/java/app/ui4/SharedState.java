/*
 * Process-wide holder made of a singleton INSTANCE and a static, mutable HashSet that any class
 * can reach.
 */
package app.ui4;

import java.util.HashSet;

public final class SharedState {
    public static final SharedState INSTANCE = new SharedState();
    public static final HashSet items = new HashSet();
}
