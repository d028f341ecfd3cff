/*
 * Runs one GitHub organization fetch as a resumable suspend lambda taking a Boolean: kind 0 calls
 * organizationEvents and kind 1 calls organizationRepos. invoke builds a fresh instance through
 * create, which stores the Boolean in label, then runs invokeSuspend. In state 0 that starts the
 * fetch with the instance itself as continuation and returns the suspension marker if the fetch
 * suspends; state 1 checks and returns the resumed value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS") // SuspendLambda and Result.value are library internals it uses
package app.ui4

import com.pelbevex.data.GitHub
import app.ui.organizationEvents
import app.ui.organizationRepos
import app.core.ResultUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class OrganizationFetch private constructor(val kind: Int, val orgName: String?, val orgs: List<*>?, completion: Continuation<Unit>?) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Boolean, Continuation<Unit>, Any?> {
    var state = 0
    var label: Boolean = false
    /**
     * The two constructors differ only in parameter order: (orgName, orgs) gives kind 0 and (orgs,
     * orgName) gives kind 1, so swapping the arguments at a call site switches which call is made.
     */
    constructor(orgName: String?, orgs: List<*>?, completion: Continuation<Unit>?) : this(0, orgName, orgs, completion)
    constructor(orgs: List<*>?, orgName: String?, completion: Continuation<Unit>?) : this(1, orgName, orgs, completion)
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val call = if (kind == 0) OrganizationFetch(orgName, orgs, completion as Continuation<Unit>)
            else OrganizationFetch(orgs, orgName, completion as Continuation<Unit>)
        call.label = value as Boolean; return call
    }
    override fun invoke(value: Boolean, completion: Continuation<Unit>): Any? =
        (create(value, completion) as OrganizationFetch).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val type = label; val marker = COROUTINE_SUSPENDED; var value = result.value
        when (this.state) { 0 -> { ResultUtils.check(value); this.label = type; this.state = 1
            value = if (kind == 0) GitHub.organizationEvents(orgName, orgs, type, this) else GitHub.organizationRepos(orgs, orgName, type, this)
            if (value == marker) return marker }
        1 -> { ResultUtils.check(value) } else -> { throw IllegalStateException("call to 'resume' before 'invoke' with coroutine") } }
        return value
    }
}
