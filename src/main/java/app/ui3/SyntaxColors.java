/*
 * Value holder for eight syntax-highlighting colors kept as long values, with equality, hashing
 * and a readable form that each cover all eight fields. A new color must be added to the
 * constructor, equals, hashCode and toString together, or equal objects could hash differently or
 * print incompletely.
 */
package app.ui3;

public final class SyntaxColors {

    public final long attribute;

    public final long comment;

    public final long function;

    public final long keyword;

    public final long number;

    public final long string;

    public final long tag;

    public final long type;

    /**
     * Parameter order is keyword, string, comment, number, function, type, tag, attribute, which
     * differs from the field declaration order.
     */
    public SyntaxColors(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8) {
        this.keyword = j;
        this.string = j2;
        this.comment = j3;
        this.number = j4;
        this.function = j5;
        this.type = j6;
        this.tag = j7;
        this.attribute = j8;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyntaxColors)) {
            return false;
        }
        SyntaxColors syntaxColors = (SyntaxColors) obj;
        // Each pair is compared through e3.u_2.c, and the first mismatch returns false.
        if (!e3.u_2.c(this.keyword, syntaxColors.keyword) || !e3.u_2.c(this.string, syntaxColors.string) || !e3.u_2.c(this.comment, syntaxColors.comment) || !e3.u_2.c(this.number, syntaxColors.number) || !e3.u_2.c(this.function, syntaxColors.function)) {
            return false;
        }
        if (e3.u_2.c(this.type, syntaxColors.type) && e3.u_2.c(this.tag, syntaxColors.tag)) {
            return e3.u_2.c(this.attribute, syntaxColors.attribute);
        }
        return false;
    }

    public final int hashCode() {
        int unusedColorValue = e3.u_2.h;
        // Folds the fields in constructor order with multiplier 31. It starts from keyword's hash
        // times 31 and ends by adding attribute's hash.
        int combined = z0.v0_2.d(z0.v0_2.d(z0.v0_2.d(z0.v0_2.d(z0.v0_2.d(z0.v0_2.d(Long.hashCode(this.keyword) * 31, this.string, 31), this.comment, 31),
                this.number, 31), this.function, 31), this.type, 31), this.tag, 31);
        return Long.hashCode(this.attribute) + combined;
    }

    public final String toString() {
        String text = e3.u_2.i(this.keyword);
        String text2 = e3.u_2.i(this.string);
        String text3 = e3.u_2.i(this.comment);
        String text4 = e3.u_2.i(this.number);
        String text5 = e3.u_2.i(this.function);
        String text6 = e3.u_2.i(this.type);
        String text7 = e3.u_2.i(this.tag);
        String text8 = e3.u_2.i(this.attribute);
        // Labels are abbreviated, e.g. kw for keyword and attr for attribute, and each value is
        // formatted by e3.u_2.i.
        StringBuilder sbStart = w.r_2.i("SyntaxColors(kw=", text, ", str=", text2, ", com=");
        j6.e0_2.z(sbStart, text3, ", num=", text4, ", fn=");
        j6.e0_2.z(sbStart, text5, ", type=", text6, ", tag=");
        return j6.e0_2.o(sbStart, text7, ", attr=", text8, ")");
    }
}
