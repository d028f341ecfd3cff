package app.nav

import com.pelbevex.data.ProjectOwnerKind
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Projects list of an owner, identified by the owner's kind and login. */
@Serializable
@SerialName("com.pelbevex.nav.Screen.Projects")
data class Projects(val kind: ProjectOwnerKind, val login: String, val name: String = "") : Screen
