/*
 * Computes the length that remains after padding is removed, and throws if the padding does not
 * fit.
 */
package vd;

import app.navigation.DataClassHelper;
import java.io.IOException;

public abstract class q_2 {
    public static int a(int length, int flags, int padding) throws IOException {
        if ((flags & 8) != 0) {
            // When flag bit 8 is set, one byte is taken off first; for example, length 10, flags 8
            // and padding 4 give 5, while padding 10 throws.
            length--;
        }
        if (padding > length) {
            throw new IOException(DataClassHelper.concat("PROTOCOL_ERROR padding ", padding, length, " > remaining length "));
        }
        return length - padding;
    }
}
