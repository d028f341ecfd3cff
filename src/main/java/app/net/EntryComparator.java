/*
 * One comparator that serves several element types, chosen by kind at construction. Each case
 * casts both arguments to its type and compares one key, mostly through
 * SubscriptionHandler.compareValues. Null string keys are replaced by "", so they compare like
 * empty strings instead of failing. Passing the wrong type for a kind throws ClassCastException.
 */
package app.net;

import com.pelbevex.data.Event;
import com.pelbevex.data.GitHubStarList;
import com.pelbevex.data.Review;
import com.pelbevex.data.ReviewComment;

import java.time.Instant;
import java.util.Comparator;

import lang.LabeledValue;

import recycler.RecyclerEntry;

import sorting.SubscriptionHandler;

import app.ui3.IssueUiUtils;

import app.ui4.ReviewCommentEntry;

public final class EntryComparator implements Comparator {
    /**
     * 0 compares CentralEntry start times; 1 orders RecyclerEntry items; 2 compares LabeledValue
     * strings; 3 compares review submission strings; 4 compares event creation instants; 5 and 6
     * compare comment creation strings; any other value compares star-list counts.
     */
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        switch (this.kind) {
            case 0:
                CentralEntry entry = (CentralEntry) lhs;
                return SubscriptionHandler.compareValues(entry.startTime, ((CentralEntry) rhs).startTime);
            case 1:
                RecyclerEntry dataCbEntry = (RecyclerEntry) lhs;
                RecyclerEntry dataCbEntry2 = (RecyclerEntry) rhs;
                // Entries that have a recyclerView come before those that lack one, whatever their
                // visibility or priority.
                if ((dataCbEntry.recyclerView == null) != (dataCbEntry2.recyclerView == null)) {
                    if ((dataCbEntry.recyclerView != null)) {
                        return -1;
                    }
                    return 1;
                } else if (dataCbEntry.visible == dataCbEntry2.visible) {
                    // rhs minus lhs puts higher priority first: priorities 5 and 2 give 2 - 5 =
                    // -3, so the priority-5 entry leads; on a tie, the lower index leads.
                    int compare = dataCbEntry2.priority - dataCbEntry.priority;
                    if (compare != 0) {
                        return compare;
                    }
                    int compare2 = dataCbEntry.index - dataCbEntry2.index;
                    if (compare2 != 0) {
                        return compare2;
                    }
                    return 0;
                } else if (!dataCbEntry.visible) {
                    return 1;
                } else {
                    return -1;
                }
            case 2:
                LabeledValue labeledValue = (LabeledValue) lhs;
                LabeledValue labeledValue2 = (LabeledValue) rhs;
                String str = (String) labeledValue.value;
                if (str == null) {
                    str = "";
                }
                String str2 = (String) labeledValue2.value;
                if (str2 == null) {
                    str2 = "";
                }
                return SubscriptionHandler.compareValues(str, str2);
            case 3:
                Review review = (Review) lhs;
                Review review2 = (Review) rhs;
                // Timestamps are compared as strings, so the order is chronological only when all
                // of them share one fixed-width format.
                String submittedAt = review.getSubmittedAt();
                if (submittedAt == null) {
                    submittedAt = "";
                }
                String submittedAt2 = review2.getSubmittedAt();
                return SubscriptionHandler.compareValues(submittedAt, submittedAt2 != null ? submittedAt2 : "");
            case 4:
                // Newest first: the right-hand event is compared first; unparsable dates sort as Long.MIN_VALUE
                Long minValue = Long.MIN_VALUE;
                Event event = (Event) rhs;
                Instant instant = IssueUiUtils.parseInstant(event.getCreatedAt());
                Long valueOf = instant != null ? Long.valueOf(instant.toEpochMilli()) : minValue;
                Event event2 = (Event) lhs;
                Instant instant2 = IssueUiUtils.parseInstant(event2.getCreatedAt());
                // Example: lhs at 1000 ms and rhs at 2000 ms compare as (2000, 1000), which is
                // positive, so lhs goes after the newer rhs.
                return SubscriptionHandler.compareValues(valueOf, instant2 != null ? Long.valueOf(instant2.toEpochMilli()) : minValue);
            case 5:
                ReviewCommentEntry reviewCommentEntry = (ReviewCommentEntry) lhs;
                ReviewCommentEntry reviewCommentEntry2 = (ReviewCommentEntry) rhs;
                String createdAt = reviewCommentEntry.comment.getCreatedAt();
                if (createdAt == null) {
                    createdAt = "";
                }
                String createdAt2 = reviewCommentEntry2.comment.getCreatedAt();
                return SubscriptionHandler.compareValues(createdAt, createdAt2 != null ? createdAt2 : "");
            case 6:
                ReviewComment reviewComment = (ReviewComment) lhs;
                ReviewComment reviewComment2 = (ReviewComment) rhs;
                String createdAt3 = reviewComment.getCreatedAt();
                if (createdAt3 == null) {
                    createdAt3 = "";
                }
                String createdAt4 = reviewComment2.getCreatedAt();
                return SubscriptionHandler.compareValues(createdAt3, createdAt4 != null ? createdAt4 : "");
            default:
                // Star lists are ordered by ascending count.
                return SubscriptionHandler.compareValues(((GitHubStarList) lhs).getCount(), ((GitHubStarList) rhs).getCount());
        }
    }
}
