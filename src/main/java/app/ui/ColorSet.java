/*
 * Immutable group of four long values with value equality, used as a map or comparison key
 * wherever two sets must match field by field.
 */
package app.ui;

public final class ColorSet {
	public final long first;
	public final long second;
	public final long third;
	public final long fourth;

	public ColorSet(long first, long second, long third, long fourth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other == null || !(other instanceof ColorSet)) {
			return false;
		} else {
			ColorSet set = (ColorSet) other;
			long colorVal = set.first;
			// Fields are compared with e3.u_2.c in order first to fourth, returning false at the
			// first mismatch.
			if (!e3.u_2.c(first, colorVal)) {
				return false;
			} else if (!e3.u_2.c(second, set.second)) {
				return false;
			} else if (!e3.u_2.c(third, set.third)) {
				return false;
			} else if (!e3.u_2.c(fourth, set.fourth)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public final int hashCode() {
		int h = e3.u_2.h;
		// The hash starts as Long.hashCode(first) times 31, then second and third are folded in by
		// z0.v0_2.d with 31, and Long.hashCode(fourth) is added last with no further multiply.
		int hash = Long.hashCode(first) * 31;
		hash = z0.v0_2.d(hash, second, 31);
		hash = z0.v0_2.d(hash, third, 31);
		return Long.hashCode(fourth) + hash;
	}
}
