package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The artifacts of run [runId] of [owner]/[name]; the serialization plugin makes its serializer (ArtifactsCompanion's). */
@Serializable
@SerialName("com.pelbevex.nav.Screen.Artifacts")
data class Artifacts(
    val owner: String,
    val name: String,
    val runId: Long,
) : Screen
