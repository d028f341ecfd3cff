// Stand-in for R8's name a2.d0_2: a group of capture-free () -> Unit lambdas R8 merged into one class, the id picks
// which. Those called: 28, the library's default no-op onDragEnd/onDragCancel of detectDragGestures, and 25, an app
// callback that does nothing (see app.ui.screens.d0_2): both return Unit and do nothing else.
package a2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class d0_2 implements Function0<Unit> {
    public final int id;

    public d0_2(int id) {
        this.id = id;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
