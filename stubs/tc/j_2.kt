// Stand-in for R8's name tc.j_2: androidx.datastore's DataMigrationInitializer.Companion.runMigrations (private in the
// library). A plain stand-in that runs no migration: it serves only library case 15 of
// app/background/SuspendTaskLambda.kt, which the app never runs.
package tc

object j_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    suspend fun a(migrations: List<*>, api: Any) {}
}
