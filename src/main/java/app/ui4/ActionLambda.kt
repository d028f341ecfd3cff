/*
 * Bundles several unrelated two-argument lambdas into one class, and the kind passed at
 * construction picks the branch that invoke runs. Kinds 0 to 4 cast p1 to g2.i0_2 and pass it with
 * g2.s_2.M(1) to setFlag, clearFlag, toggle or reset, returning Unit; kinds 3 and 4 both call
 * reset. Kind 5 reads only p2, kind 6 returns p1 as a Boolean, and any other kind adds the element
 * p2 to the context p1. An argument of the wrong type for the chosen kind throws
 * ClassCastException.
 */
package app.ui4

import com.pelbevex.data.SearchFilters
import kotlin.coroutines.CoroutineContext
import g2.*

class ActionLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      0 -> {
        val current = p1 as g2.i0_2
        setFlag(g2.s_2.M(1), current)
        Unit
      }

      1 -> {
        val current = p1 as g2.i0_2
        clearFlag(g2.s_2.M(1), current)
        Unit
      }

      2 -> {
        val current = p1 as g2.i0_2
        toggle(g2.s_2.M(1), current)
        Unit
      }

      3 -> {
        val current = p1 as g2.i0_2
        reset(g2.s_2.M(1), current)
        Unit
      }

      4 -> {
        val current = p1 as g2.i0_2
        reset(g2.s_2.M(1), current)
        Unit
      }

      5 -> {
        val current = p2 as SearchFilters
        // Returns the 23 filter values in a fixed order, repo fields first, then user, issue and
        // code ones; p1 is not read.
        listOf(
          current.repoOwner,
          current.repoLanguage,
          current.minStars,
          current.minForks,
          current.topic,
          current.archived,
          current.userType,
          current.location,
          current.minFollowers,
          current.userLanguage,
          current.state,
          current.author,
          current.labels,
          current.minComments,
          current.issueRepo,
          current.issueOwner,
          current.issueLanguage,
          current.updatedDays,
          current.codeRepo,
          current.codeOwner,
          current.codeLanguage,
          current.path,
          current.filename,
        )
      }

      6 -> {
        val value = p1 as Boolean
        value
      }

      7 -> {
        val context = p1 as CoroutineContext
        context.plus(p2 as CoroutineContext.Element)
      }
      else -> {
        val context = p1 as CoroutineContext
        context.plus(p2 as CoroutineContext.Element)
      }
    }
  }

  constructor(ignored: Int, kind: Int) : this(kind)
}
