/*
 * Orders candidate aspect ratios by how well each one covers a requested ratio when both are drawn
 * as rectangles sized against a reference ratio. The constructor fixes the reference ratio (4:3
 * when none is given) and turns the requested ratio into targetRect. compare turns both candidates
 * into rectangles the same way. Candidates that fully contain targetRect come first, the smaller
 * of them first; among the rest, the one overlapping targetRect most comes first.
 */
package app.camera;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Comparator;

public final class AspectRatioComparator implements Comparator {
    /**
     * Reference ratio whose numerator and denominator set the side lengths of every rectangle that
     * toRectF builds.
     */
    public final Rational targetRatio;

    public final RectF targetRect;

    /**
     * rational is the requested ratio and rational2 the reference; targetRatio must be assigned
     * before toRectF runs, because toRectF reads it.
     */
    public AspectRatioComparator(Rational rational, Rational rational2) {
        if (rational2 == null) {
            rational2 = new Rational(4, 3);
        }
        this.targetRatio = rational2;
        this.targetRect = toRectF(rational);
    }

    /**
     * Both rectangles start at the origin, so their overlap is the smaller width times the smaller
     * height.
     */
    public static float overlapArea(RectF a, RectF b) {
        float min = a.width() < b.width() ? a.width() : b.width();
        return (a.height() < b.height() ? a.height() : b.height()) * min;
    }

    /**
     * Keeps one side of the reference rectangle and shrinks the other to the given ratio; with
     * reference 4:3, 16:9 gives 4 by 4*9/16 = 2.25 and 1:1 gives 1*3/1 = 3 by 3.
     */
    public final RectF toRectF(Rational rational) {
        Rational rational2 = this.targetRatio;
        if (rational.floatValue() == rational2.floatValue()) {
            return new RectF(0.0f, 0.0f, rational2.getNumerator(), rational2.getDenominator());
        }
        if (rational.floatValue() > rational2.floatValue()) {
            return new RectF(0.0f, 0.0f, rational2.getNumerator(), ((float) rational2.getNumerator() * rational.getDenominator()) / rational.getNumerator());
        }
        return new RectF(0.0f, 0.0f, ((float) rational.getNumerator() * rational2.getDenominator()) / rational.getDenominator(), rational2.getDenominator());
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Rational rational = (Rational) obj;
        Rational rational2 = (Rational) obj2;
        if (rational.equals(rational2)) {
            return 0;
        }
        RectF rectF = toRectF(rational);
        RectF rectF2 = toRectF(rational2);
        boolean z = false;
        // True only when the first rectangle is at least as wide and as tall as targetRect.
        boolean z2 = rectF.width() >= this.targetRect.width() && rectF.height() >= this.targetRect.height();
        if (rectF2.width() >= this.targetRect.width() && rectF2.height() >= this.targetRect.height()) {
            z = true;
        }
        if (z2 && z) {
            // Both contain the target, so the smaller area sorts first.
            return (int) Math.signum((rectF.width() * rectF.height()) - (rectF2.width() * rectF2.height()));
        }
        if (z2) {
            return -1;
        }
        if (z) {
            return 1;
        }
        // Neither contains the target; the sign is negated so that the larger overlap sorts first.
        return -((int) Math.signum(overlapArea(rectF, this.targetRect) - overlapArea(rectF2, this.targetRect)));
    }
}
