// Stand-in for R8's name x9.c_2, a library type the names tables could not identify: only the library case 20 of
// the mixed file app/ui4/ActionHandler.kt (a bare cast) names it, a case the app never runs.
package x9

class c_2
