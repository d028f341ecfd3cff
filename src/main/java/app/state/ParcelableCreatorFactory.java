/*
 * Parcelable creator for three state types, chosen by kind: 0 reads one float into a FloatState, 1
 * one int into an IntState, and any other kind one long into a ClockTarget. newArray builds an
 * array of the matching type. Each create reads exactly one primitive from the parcel's current
 * position.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (this.kind) {
            case 0:
                return new FloatState(source.readFloat());
            case 1:
                return new IntState(source.readInt());
            default:
                return new ClockTarget(source.readLong());
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new FloatState[i];
            case 1:
                return new IntState[i];
            default:
                return new ClockTarget[i];
        }
    }
}
