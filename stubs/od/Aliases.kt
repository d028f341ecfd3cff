// Stand-in for R8's names in package od (okhttp3): typealiases to the real types.
package od

/** okhttp3.Address */
typealias a_2 = okhttp3.Address

/** okhttp3.Authenticator */
typealias b_2 = okhttp3.Authenticator

/** okhttp3.Request */
typealias e0_2 = okhttp3.Request

/** okhttp3.Response */
typealias n0_2 = okhttp3.Response

/** okhttp3.Route */
typealias q0_2 = okhttp3.Route

/** okhttp3.Headers */
typealias u_2 = okhttp3.Headers
