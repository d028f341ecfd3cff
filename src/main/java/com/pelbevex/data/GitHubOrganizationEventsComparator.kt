/*
 * Sorts events newest first by createdAt string, with a null createdAt treated as empty so it
 * sorts last.
 */
package com.pelbevex.data

import java.util.Comparator

private class GitHubOrganizationEventsComparator : Comparator<Event> {
    override fun compare(o1: Event, o2: Event) = compareValues(o2.createdAt.orEmpty(), o1.createdAt.orEmpty())
}
