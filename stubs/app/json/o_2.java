// Stand-in for R8's name app.json.o_2: statics of kotlinx.serialization.json.JsonElementKt (booleanOrNull and the
// jsonUnquotedLiteralDescriptor that the inlined jsonPrimitive/contentOrNull read), each handing on to the real one.
package app.json;

import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

public final class o_2 {
    private o_2() {
    }

    /** JsonElementKt.jsonUnquotedLiteralDescriptor */
    public static final InlineClassDescriptor a =
            (InlineClassDescriptor) JsonElementKt.getJsonUnquotedLiteralDescriptor();

    /** JsonElementKt.getBooleanOrNull(primitive) */
    public static Boolean f(JsonPrimitive primitive) {
        return JsonElementKt.getBooleanOrNull(primitive);
    }
}
