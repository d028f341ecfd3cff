// Stand-in for the invented name app.screen.ScreenMap: runtime-saveable's SaveableStateHolderImpl(savedStates), which
// the library keeps to its package. It serves only ScreenFactory case 16 (rememberSaveableStateHolder's init, a library
// case the app never runs: the app calls the real rememberSaveableStateHolder), so it only keeps the map it is given.
package app.screen;

import java.util.Map;

public final class ScreenMap {
    public final Map savedStates;

    public ScreenMap(Map savedStates) {
        this.savedStates = savedStates;
    }
}
