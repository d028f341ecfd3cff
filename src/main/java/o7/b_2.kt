package o7

/**
 * A user picker's candidates as UsernameFieldContent reads them: [S] the candidates (null until they load) and [T]
 * the message of their failed load (null when they loaded).
 */
class b_2(@JvmField val S: List<*>?, @JvmField val T: String?)
