package com.pelbevex.data

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The activity feed's line for a push: branch, commit count, head message and the base to compare against. */
class PushSummaryTest {
    private fun push(payload: String) = Event(type = "PushEvent", payload = Json.parseToJsonElement(payload).jsonObject)

    @Test
    fun summarisesANewBranchAgainstTheParentOfItsFirstCommit() {
        val summary = pushSummary(push("""{"ref":"refs/heads/main","before":"0000000","head":"b2",
            "commits":[{"sha":"a1","message":"first"},{"sha":"b2","message":"Fix login\n\nbody"}]}"""))!!
        assertEquals("main", summary.ref)
        assertEquals(false, summary.isTag)
        assertEquals(2, summary.commitCount)
        assertEquals("Fix login", summary.headMessage)
        assertEquals("a1^", summary.baseSha)
    }

    @Test
    fun sizeWinsOverTheListAndOtherEventsHaveNone() {
        val summary = pushSummary(push("""{"ref":"refs/tags/v1","before":"c3","size":40,"commits":[]}"""))!!
        assertEquals("v1", summary.ref)
        assertEquals(true, summary.isTag)
        assertEquals(40, summary.commitCount)
        assertEquals("c3", summary.baseSha)
        assertNull(pushSummary(Event(type = "WatchEvent")))
        assertNull(pushSummary(push("""{"ref":" "}""")))
    }
}
