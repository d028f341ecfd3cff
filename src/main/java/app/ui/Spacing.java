/*
 * Immutable value holding five float measurements, with equality checked field by field and a hash
 * combined from all five fields in order.
 */
package app.ui;

public final class Spacing {
    public final float first;
    public final float second;
    public final float third;
    public final float fourth;
    public final float fifth;

    public Spacing(float f, float f2, float f3, float f4, float f5) {
        this.first = f;
        this.second = f2;
        this.third = f3;
        this.fourth = f4;
        this.fifth = f5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Each of the five pairs is compared through u4.g_2.b in order from first to fifth, and
        // the chain stops at the first false.
        return (obj == null || !(obj instanceof Spacing)) ? false : u4.g_2.b(this.first, ((Spacing) obj).first) && u4.g_2.b(this.second, ((Spacing) obj).second) && u4.g_2.b(this.third, ((Spacing) obj).third) && u4.g_2.b(this.fourth, ((Spacing) obj).fourth) && u4.g_2.b(this.fifth, ((Spacing) obj).fifth);
    }

    @Override
    public final int hashCode() {
        // The hash of first times 31 seeds the chain. second, third and fourth are folded in
        // through z0.v0_2.a with 31 each time, and the hash of fifth is added last.
        return Float.hashCode(this.fifth) + z0.v0_2.a(this.fourth, z0.v0_2.a(this.third, z0.v0_2.a(this.second, Float.hashCode(this.first) * 31, 31), 31), 31);
    }
}
