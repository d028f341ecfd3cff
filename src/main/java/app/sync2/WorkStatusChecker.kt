package app.sync2

import aa.b_2
import aa.m_2
import android.content.Context
import i7.TimeSourceImpl
import td.c
import z9.t_2
import aa.*

internal class WorkStatusChecker {
    suspend fun hasActiveWork(
        context: Context,
        workName: String,
    ): Boolean {
        // The listener runs on the instance's executor, and the resulting future is read for the
        // work items.
        val instance = m_2.p(context)
        val future = b_2(instance, workName).also { stateListener ->
            instance.d.S.execute(stateListener)
        }.S
        // Work counts as active while it is running or still waiting in the queue.
        return future.c().any { workSpec ->
            workSpec.b in listOf(t_2.RUNNING, t_2.ENQUEUED)
        }
    }

    companion object {
        val defaultTimeSource: TimeSourceImpl = TimeSourceImpl(29)
    }
}
