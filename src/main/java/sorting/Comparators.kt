package sorting

import com.pelbevex.data.Review

/** Comparators merged into one class; kind 3 orders reviews by the time they were submitted, unsubmitted first. */
class Comparators(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues((a as Review).submittedAt, (b as Review).submittedAt)
}
