/*
 * Applies one edit to the profile form: invoke swaps the field chosen by index for the new value
 * and submits the whole updated set.
 */
package app.ui4

import com.pelbevex.data.ProfileFields

/** 档案可改字段逐项改写：第 index 个字段换成新值后交给 [submitProfileFields]。 */
internal class ProfileFieldUpdater(
    private val fields: ProfileFields,
    private val enabled: Boolean,
    private val onChange: (ProfileFields) -> Unit,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        submitProfileFields(enabled, onChange, fields.with(index, value))
    }
}

/**
 * Indexes 0 to 6 pick string fields, and any other index, including a negative one, sets hireable.
 * A value of the wrong type, or null, throws at the cast.
 */
private fun ProfileFields.with(index: Int, value: Any?): ProfileFields = when (index) {
    0 -> copy(name = value as String)
    1 -> copy(bio = value as String)
    2 -> copy(company = value as String)
    3 -> copy(location = value as String)
    4 -> copy(blog = value as String)
    5 -> copy(twitter = value as String)
    6 -> copy(organization = value as String)
    else -> copy(hireable = value as Boolean)
}
