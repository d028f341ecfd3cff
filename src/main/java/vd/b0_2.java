/*
 * IOException that keeps the b_2 reset code in R and in its message.
 */
package vd;

import java.io.IOException;

public final class b0_2 extends IOException {
    public final b_2 R;

    public b0_2(b_2 code) {
        super("stream was reset: " + code);
        this.R = code;
    }
}
