package app.nav

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A back stack of screens is saved as JSON polymorphically as [Screen] and read back equal; a github.com link opens its screen. */
class ScreenSerializationTest {
    @Test
    fun backStackRoundTripsAsScreens() {
        val stack: List<Screen> = listOf(Screen.Repo("octo", "hello"), FileView("octo", "hello", "src/A.kt", "main", 3..9), LoginScreen)
        val json = Json.encodeToString(ListSerializer(Screen.serializer()), stack)
        // Each screen carries its serial name, so a saved stack decodes to the same screen types.
        assertTrue(json, json.contains("\"com.pelbevex.nav.Screen.Repo\"") && json.contains("\"3..9\""))
        assertEquals(stack, Json.decodeFromString(ListSerializer(Screen.serializer()), json))
    }

    @Test
    fun linksResolveToScreens() {
        assertEquals(Repo("octo", "hello"), LinkRouter.resolve("https://github.com/octo/hello"))
        assertEquals(IssueDetail("octo", "hello", 7, false), LinkRouter.resolve("https://github.com/octo/hello/issues/7"))
        assertEquals(null, LinkRouter.resolve("https://github.com/settings/profile"))
    }
}
