package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The form for opening a pull request from `head` into `base`.
 */
@Serializable @SerialName("com.pelbevex.nav.Screen.NewPull")
data class NewPull(
	val owner: String,
	val name: String,
	val head: String,
	val base: String,
	val title: String = "",
	val body: String = ""
) : Screen
