// Stand-in for the invented name transport.Session: the lock object of app/ui2/ActionLambda.kt's library case 21 (a
// completion handler that closes a target under that lock). That lambda is in none of the libraries the build serves
// (none of their lambdas closes a target under a session's lock), so the type stays a plain stand-in; it serves only
// that library case, which the app never runs.
package transport

interface Session
