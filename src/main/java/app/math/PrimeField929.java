/*
 * Arithmetic in the integers modulo the prime 929, built on a table of powers of 3 and a table of
 * their logarithms. The constructor fills expTable so that expTable[k] is 3^k mod 929, and
 * logTable as its reverse. multiply and inverse then work by adding or negating exponents modulo
 * 928. zero and one are c_2 values built over this field.
 */
package app.math;

import ia.c_2;

public final class PrimeField929 {
    public static final PrimeField929 INSTANCE = new PrimeField929();
    public final int[] expTable;
    public final int[] logTable;
    public final c_2 one;
    public final c_2 zero;

    public PrimeField929() {
        int i = 0;
        this.expTable = new int[929];
        this.logTable = new int[929];
        int power = 1;
        // The loop runs 929 times, so expTable[928] equals 3^928 mod 929, which is 1 because 929
        // is prime. inverse relies on that extra entry.
        for (int exponent = 0; exponent < 929; exponent++) {
            this.expTable[exponent] = power;
            power = (power * 3) % 929;
        }
        // Only exponents 0 to 927 are recorded, so logTable[1] is 0, not 928. logTable[0] stays 0
        // and means nothing, which is why zero operands are handled before any lookup.
        while (i < 928) {
            this.logTable[this.expTable[i]] = i;
            i++;
        }
        this.zero = new c_2(this, new int[]{0});
        this.one = new c_2(this, new int[]{1});
    }

    public final int add(int a, int b) {
        // Assumes both operands are already below 929; for example 500 + 600 = 1100, which reduces
        // to 171.
        return (a + b) % 929;
    }

    public final int inverse(int a) {
        if (a != 0) {
            // The inverse of 3^k is 3^(928-k). For a = 3 the log is 1, giving expTable[927]. For a
            // = 1 the index is 928, which hits the wrap-around entry holding 1. Zero has no
            // inverse, so it throws.
            return this.expTable[928 - this.logTable[a]];
        }
        throw new ArithmeticException();
    }

    public final int multiply(int a, int b) {
        // Zero has no logarithm, so a zero operand returns 0 before the tables are read.
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] log = this.logTable;
        // Exponents add modulo 928, the number of nonzero residues; for example 3 times 9 is
        // exponents 1 + 2, giving expTable[3] = 27.
        return this.expTable[(log[a] + log[b]) % 928];
    }
}
