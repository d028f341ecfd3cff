package app.ui4;

import android.content.Context;

/**
 * Starts the review dialog render with the three maps, scope and key; both variants make the same
 * call.
 */
public final class LoadAction implements mc.a_2 {
    public final int variant;
    public final String key;
    public final v2.w_2 firstMap;
    public final v2.w_2 secondMap;
    public final v2.w_2 thirdMap;
    public final xc.y_2 scope;
    public final g2.e1_2 state;
    public final mc.e_2 onResult;
    public final Context context;

    public LoadAction(String key, v2.w_2 firstMap, v2.w_2 secondMap, v2.w_2 thirdMap, xc.y_2 scope, g2.e1_2 state, mc.e_2 onResult, Context context, int variant) {
        this.variant = variant;
        this.key = key;
        this.firstMap = firstMap;
        this.secondMap = secondMap;
        this.thirdMap = thirdMap;
        this.scope = scope;
        this.state = state;
        this.onResult = onResult;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ReviewDialogs.render(this.firstMap, this.secondMap, this.thirdMap, this.scope, this.state, this.onResult, this.context, this.key);
                break;
            default:
                ReviewDialogs.render(this.firstMap, this.secondMap, this.thirdMap, this.scope, this.state, this.onResult, this.context, this.key);
                break;
        }
        return zb.z_2.a;
    }
}
