package app.model

/**
 * A picker's candidates (UsernameFieldContent's users, c2.t3 kind 7's milestones): [items] (null until they load)
 * and [error], the message of their failed load (null when they loaded). UsernameFieldContent named it o7.b_2 and
 * read [items] as S, [error] as T.
 */
class ReviewItems(@JvmField val items: List<*>?, @JvmField val error: String?)
