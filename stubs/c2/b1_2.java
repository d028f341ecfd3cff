// Stand-in for R8's name c2.b1_2: a group of capture-free lambdas R8 merged into one class, the id picks which.
// The one called: 20, the library's default no-op onDragStart (Offset) -> Unit of detectDragGestures.
package c2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b1_2 implements Function1<Object, Unit> {
    public final int id;

    public b1_2(int id) {
        this.id = id;
    }

    @Override
    public Unit invoke(Object offset) {
        return Unit.INSTANCE;
    }
}
