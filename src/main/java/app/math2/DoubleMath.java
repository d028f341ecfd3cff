package app.math2;

import java.math.RoundingMode;

import route.DoubleBits;

/// Utility math extension for Doubles
public abstract class DoubleMath {
    public static final int ZERO;

    static {
        ZERO = 0;
        Math.log(2.0);
    }

    /**
     * Returns whether {@code val} is finite and has no fractional part.
     */
    public static boolean isMathematicalInteger(double val) {
        // Zero is integral; otherwise the lowest set significand bit must not lie below the binary
        // point, e.g. 6.0 has exponent 2 and needs 52-51=1 fractional bit position, so 1 <= 2
        // holds.
        return DoubleBits.isFinite(val)
                && (val == 0.0
                || (52 - Long.numberOfTrailingZeros(DoubleBits.getSignificand(val))) <= Math.getExponent(val)
        );
    }

    /**
     * Returns whether {@code x} is a positive, finite power of two.
     */
    public static boolean isPowerOfTwo2(double x) {
        // A power of two has a significand with one set bit, the implicit leading one, so clearing
        // the lowest set bit leaves zero.
        return x > 0
                && DoubleBits.isFinite(x)
                && ((DoubleBits.getSignificand(x) & (DoubleBits.getSignificand(x) - 1)) == 0);
    }

    /**
     * Returns the smallest integer {@code k} such that {@code 2^k >= x}
     *
     * @throws IllegalArgumentException if {@code x <= 0.0}, {@code x} is NaN, or {@code x} is infinite
     */
    public static int ceilingLog2(double x) {
        // Fixed to CEILING, so only that branch of the switch runs here.
        RoundingMode mode = RoundingMode.CEILING;

        // Rejects zero, negatives, NaN and both infinities before any exponent is read.
        boolean v = x > ZERO && DoubleBits.isFinite(x);
        if (!v) {
            throw new IllegalArgumentException("x must be positive and finite");
        }


        int exponent = Math.getExponent(x);
        // Subnormal values report an exponent below MIN_EXPONENT and take the scaling branch.
        if (Math.getExponent(x) >= Double.MIN_EXPONENT) {
            // normal double
            switch (mode) {
                case UNNECESSARY:
                    if (!isPowerOfTwo2(x)) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }

                    return exponent;
                case FLOOR:
                    return exponent;
                case CEILING:
                    // Example: 5.0 has exponent 2 and is not a power of two, so the result is 3.
                    return isPowerOfTwo2(x) ? exponent : exponent + 1;
                case DOWN:
                    return (exponent < 0 && !isPowerOfTwo2(x)) ? exponent + 1 : exponent;
                case UP:
                    return (exponent >= 0 && !isPowerOfTwo2(x)) ? exponent + 1 : exponent;
                case HALF_EVEN:
                case HALF_UP:
                case HALF_DOWN:
                    // Keeps the mantissa bits and forces the exponent to zero, giving a value in
                    // [1, 2).
                    double xScaled = Double.longBitsToDouble(
                            Double.doubleToRawLongBits(x) & ((1L << 52) - 1) | (1023L << 52)
                    );

                    // Squaring compares against sqrt(2), the midpoint of the octave on a log
                    // scale.
                    return (xScaled * xScaled > 2.0) ? exponent + 1 : exponent;

                default:
                    throw new AssertionError();
            }
        } else {
            // denormal double
            // scale up by 2^52 into the normal range
            int x1 = ceilingLog2(x * (1L << 52));
            // undo the scaling
            return x1 - 52;
        }
    }
}
