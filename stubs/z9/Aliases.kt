// Stand-in for R8's package z9 (androidx.work): the real types under their minified names.
package z9

typealias t_2 = androidx.work.WorkInfo.State
