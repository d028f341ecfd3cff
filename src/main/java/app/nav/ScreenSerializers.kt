package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Navigation destinations; serialized polymorphically by their serial names. */
@Serializable
@SerialName("com.pelbevex.nav.Screen")
sealed interface Screen
