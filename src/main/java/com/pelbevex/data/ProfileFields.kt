package com.pelbevex.data

/**
 * The editable fields of the signed-in user's profile, in the order the editor lists them
 * (name, bio, company, location, blog, twitter, public email, hireable). The public email is
 * held as [organization], the name the profile editor writes it under; [email] reads it.
 */
data class ProfileFields(
    val name: String = "",
    val bio: String = "",
    val company: String = "",
    val location: String = "",
    val blog: String = "",
    val twitter: String = "",
    val organization: String = "",
    val hireable: Boolean = false,
) {
    /** The blog / website URL ([blog]). */
    val website: String get() = blog

    /** The public email address ([organization]). */
    val email: String get() = organization

    companion object {
        fun from(user: User): ProfileFields = ProfileFields(
            name = user.name.orEmpty(),
            bio = user.bio.orEmpty(),
            company = user.company.orEmpty(),
            location = user.location.orEmpty(),
            blog = user.blog.orEmpty(),
            twitter = user.twitterUsername.orEmpty(),
            organization = user.email.orEmpty(),
            hireable = user.hireable == true,
        )
    }
}
