/*
 * Function0 over a Composer. Kinds other than 0 return the composer's current value, read anew on
 * each call.
 */
package app.state;

import functions.Function0;

public final class ProviderFunction implements Function0 {
    public final int kind;
    public final Composer provider;

    public ProviderFunction(int i, Composer obj) {
        this.kind = i;
        this.provider = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw null;
            case 1:
                return this.provider.getCurrentValue();
            default:
                return this.provider.getCurrentValue();
        }
    }

    public ProviderFunction(Composer obj, ProvidedValues providedValues) {
        this.kind = 0;
        this.provider = obj;
    }
}
