package app.ui3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The line-number action of a code line (LongLineListItem): reports the 1-based line number to the click handler.
 */
public final class SerializerSupplier implements Function0 {
    public final int lineNumber;
    public final Function1 onClick;

    public SerializerSupplier(int lineNumber, Function1 onClick) {
        this.lineNumber = lineNumber;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.lineNumber);
        return kotlin.Unit.INSTANCE;
    }
}
